/*
 * Checks that WorkManager's base and advanced certification flags come from the stored user's
 * ID-card, Alipay and face-check fields. A null user, empty values and null values all give false.
 * The user is kept on the shared WorkManager instance, so it is cleared after each test.
 */
package com.example.jhuishou.tools;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.model.json.UserResponseModel;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WorkManagerTest extends AppTest {

    @After
    public void noUser() {
        // Resets the singleton so that no later test inherits a signed-in user.
        WorkManager.getInstance().setUserInfo(null);
    }

    /** Returns "base/advanced" for a user with the given ID card, Alipay and face-check states. */
    private static String levels(String idcard, String alipay, String wx) {
        UserResponseModel.FindBean user = new UserResponseModel.FindBean();
        user.setMreal_idcard(idcard);
        user.setAlipay_certify(alipay);
        user.setWx_certify(wx);
        // All three fields are set before the checks, and both checks read the same stored user.
        WorkManager.getInstance().setUserInfo(user);
        return WorkManager.getInstance().checkBaseCertification() + "/" + WorkManager.getInstance().checkAdvancedCertification();
    }

    @Test
    public void certificationLevelsFollowTheUsersFields() {
        WorkManager.getInstance().setUserInfo(null);
        assertEquals(false, WorkManager.getInstance().checkBaseCertification());
        assertEquals(false, WorkManager.getInstance().checkAdvancedCertification());
        assertEquals("false/false", levels("", "0", "0"));
        // Null fields must not throw; they count as not certified.
        assertEquals("false/false", levels(null, null, null));
        assertEquals("true/false", levels("11010519491231002X", "0", "0"));
        // "1" 认证中、"2" 失败都不算高级认证，"3" 才算，支付宝或人脸任一即可
        assertEquals("true/false", levels("11010519491231002X", "1", "2"));
        // Alipay "3" alone is enough for the advanced level.
        assertEquals("true/true", levels("11010519491231002X", "3", "0"));
        // Face check "3" is enough even when Alipay has failed.
        assertEquals("true/true", levels("11010519491231002X", "2", "3"));
    }
}
