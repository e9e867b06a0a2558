// Stands in for the Dorvinix printer SDK's VAR constants: the ways to reach a printer.
package com.dorvinix.printerlib;

public class VAR {
    public enum TransType {
        TRANS_BT
    }
}
