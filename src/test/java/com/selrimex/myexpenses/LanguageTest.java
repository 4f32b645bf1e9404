/*
 * Checks the language items in the toolbar menu of all five screens. Each one restarts the same
 * screen, whose title then shows in the picked language. switchTo checks that the restart Intent
 * targets the same class and that the old screen is finishing. It then builds the new screen from
 * that Intent, so a chain of switches can be followed. The test goes to French and back to
 * English, then to Arabic, and opens the about dialog to check that its text changed as well.
 */
package com.selrimex.myexpenses;

import static com.selrimex.myexpenses.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /** Picks a language in the screen's options menu and returns the screen it restarts. */
    private Activity switchTo(Activity screen, int language) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(language, 0);
        // The language item finishes the screen and starts it again; the started Intent carries
        // the restart.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getClass().getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Building from the restart Intent gives the screen as the user would see it after the
        // switch.
        return Robolectric.buildActivity(screen.getClass(), restart).setup().get();
    }

    private String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void eachScreenRestartsInThePickedLanguage() {
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class};
        // Index i lines up with screens[i], and likewise for the English titles.
        String[] french = {"Mes dépenses", "Dépenses par jour", "Dépenses par mois", "Dépenses par année", "Dépenses par catégorie"};
        String[] english = {"My Expenses", "Expenses by day", "Expenses by month", "Expenses by year", "Expenses by category"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            Activity inFrench = switchTo(screen, R.id.lang_french);
            assertEquals(french[i], title(inFrench));
            assertEquals(english[i], title(switchTo(inFrench, R.id.lang_english)));
        }
        Activity inArabic = switchTo(Robolectric.buildActivity(Main2Activity.class).setup().get(), R.id.lang_arabic);
        assertEquals("المصاريف حسب اليوم", title(inArabic));
        ((Toolbar) inArabic.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings2, 0);
        assertTrue(words(dialog().getWindow().getDecorView()).startsWith("يسجل تطبيق مصاريفي"));
    }
}
