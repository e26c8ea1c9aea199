package ru.ixnorix.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        System.out.println("now " + System.currentTimeMillis() + " cal " + java.util.Calendar.getInstance().getTimeInMillis() + " tz " + java.util.TimeZone.getDefault().getID());
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("TITLE " + a.getSupportActionBar().getTitle());
        System.out.println("cleartext " + android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted("127.0.0.1"));
    }
}
