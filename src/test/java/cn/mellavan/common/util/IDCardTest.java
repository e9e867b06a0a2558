/*
 * IDCard.IDCardValidate returns an empty string for a valid number and a message naming the rule
 * broken, and each rejecting case below breaks one rule.
 */
package cn.mellavan.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** 身份证号校验规则：长度、数字、生日、校验位 */
public class IDCardTest {

    @Test
    public void acceptsValidNumbersWithEitherCheckCharacter() {
        assertEquals("", IDCard.IDCardValidate("11010519491231002X"));
        assertEquals("", IDCard.IDCardValidate("11010519491231002x"));
        assertEquals("", IDCard.IDCardValidate("510124198510153019"));
    }

    @Test
    public void rejectsWrongCheckDigitLengthAndBirthDate() {
        // This differs from the third accepted number above only in its last character, so only
        // the check character fails.
        assertEquals("身份证无效，不是合法的身份证号码", IDCard.IDCardValidate("510124198510153018"));
        assertEquals("身份证号码长度应该为18位", IDCard.IDCardValidate("51012419851015301"));
        assertEquals("身份证号码除最后一位外，都应为数字", IDCard.IDCardValidate("5101241985101530A9"));
        assertNotEquals("", IDCard.IDCardValidate("510124198502303019"));
    }
}
