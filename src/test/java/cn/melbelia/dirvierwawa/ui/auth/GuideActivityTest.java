/*
 * Checks the first-run guide: a three-page ViewPager whose confirm button stays INVISIBLE until
 * the last page. Leaving through the button or by tapping the last page's picture must open
 * LoginActivity and store first_in as false. Hawk is read with a default of true, so the check
 * also fails if the key was never written.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends AppTestCase {

    /** Three pages; the button shows on the last one and leads to login, never to the guide again. */
    @Test
    public void lastPageLeadsToLoginOnce() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View button = guide.findViewById(R.id.btn_confirm);
        // Pages are indexed 0 to 2, so item 2 is the last page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, button.getVisibility());

        pager.setCurrentItem(1);
        // Idling lets the page change and any work it posts run before the visibility is checked.
        idle();
        assertEquals(View.INVISIBLE, button.getVisibility());
        pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        follow(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
        assertFalse(Hawk.get("first_in", true));
    }

    /** Tapping the picture of the last page does the same as the button. */
    @Test
    public void tappingTheLastPictureLeadsToLogin() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        idle();
        // ViewPager keeps neighbouring pages as children, so the current page can't be picked by
        // index. Clicking every child that has a listener works as long as only the last page's
        // picture has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) page.performClick();
        }
        follow(guide, LoginActivity.class);
        assertFalse(Hawk.get("first_in", true));
    }
}
