/*
 * Checks under Robolectric that AudioUtils.highlight keeps the text as it is and puts one
 * background-colour span on the first place where the part occurs, or no span when the part does
 * not occur.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioUtilsTest {

    @Test
    public void highlightMarksTheFirstPlaceOfThePartAndNothingWhenItIsAbsent() {
        // In "a; b; a b" the part " b" first starts at index 2, so the span runs from 2 to 4, and
        // the later " b" at 7 gets no span.
        Spanned text = (Spanned) AudioUtils.highlight(RuntimeEnvironment.getApplication(), "a; b; a b", " b");
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));
        assertEquals("a; b; a b", text.toString());

        Spanned none = (Spanned) AudioUtils.highlight(RuntimeEnvironment.getApplication(), "a; b", "c");
        assertFalse(none.getSpans(0, none.length(), BackgroundColorSpan.class).length > 0);
    }
}
