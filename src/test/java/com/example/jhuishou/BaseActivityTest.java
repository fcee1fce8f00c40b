/*
 * Checks BaseActivity's phone, SMS code and ID-number validators on a LoginActivity. Each accepted
 * value returns true, and each refused value returns false and shows the toast for that case.
 */
package com.example.jhuishou;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The form checks every screen uses: each refusal says what is wrong. */
public class BaseActivityTest extends AppTest {

    private static void refused(boolean result, String toast) {
        assertFalse(result);
        assertEquals(toast, lastToast());
    }

    @Test
    public void phoneCodeAndIdChecks() {
        BaseActivity screen = start(LoginActivity.class);
        assertTrue(screen.checkPhone("13800000000"));
        refused(screen.checkPhone(""), "请输入手机号");
        // Ten digits, a first digit of 2 and a trailing letter all get the wrong-format message
        // rather than the empty one.
        refused(screen.checkPhone("1380000000"), "请输入正确的手机号");
        refused(screen.checkPhone("23800000000"), "请输入正确的手机号");
        refused(screen.checkPhone("1380000000a"), "请输入正确的手机号");
        assertTrue(screen.checkYzm("1234"));
        assertTrue(screen.checkYzm("123456"));
        refused(screen.checkYzm(""), "请输入验证码");
        // Codes of 4 to 6 digits pass. Three digits, seven digits or a letter fail.
        refused(screen.checkYzm("123"), "请输入正确的验证码");
        refused(screen.checkYzm("1234567"), "请输入正确的验证码");
        refused(screen.checkYzm("12a4"), "请输入正确的验证码");
        assertTrue(screen.checkId("110105194912310021"));
        // An 18-character ID may end in X or x. Seventeen characters, or an X anywhere but last,
        // are refused.
        assertTrue(screen.checkId("11010519491231002X"));
        assertTrue(screen.checkId("11010519491231002x"));
        refused(screen.checkId(""), "请输入身份证号");
        refused(screen.checkId("11010519491231002"), "请输入正确的身份证号");
        refused(screen.checkId("1101051949123100X1"), "请输入正确的身份证号");
    }
}
