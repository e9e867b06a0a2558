package backend;

/** Thrown by a handler for an unknown userkey; the server answers Envelope.fail("usertimeout"). */
public class Unauthorized extends Exception {
}
