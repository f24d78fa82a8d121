/*
 * Starts the launch screen twice in one app run: the first start opens the login/register entry
 * screen, the next opens the home page, and the launch screen finishes itself both times.
 */
package cn.melvezo.taike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.TKApplication;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.launch.LaunchActivity;
import cn.melvezo.taike.ui.personal.LoginRegisterEntryActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartOpensEntryScreenThenHome() {
        assertTrue(app instanceof TKApplication);
        LaunchActivity first = start(LaunchActivity.class);
        assertEquals(LoginRegisterEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Nothing is reset between the two starts, so the different target comes from what the
        // first start left in app state.
        LaunchActivity later = start(LaunchActivity.class);
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
