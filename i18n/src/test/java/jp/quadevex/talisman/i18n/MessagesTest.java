/*
 * Tests Messages through a MessageManager backed by an in-memory ListResourceBundle that holds one
 * two-argument pattern.
 */
package jp.quadevex.talisman.i18n;

import static org.junit.Assert.assertEquals;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

import org.junit.Test;

public class MessagesTest {

    /**
     * Each getMessages call builds a fresh Messages over a fresh bundle.
     */
    private final MessageManager manager = new MessageManager() {
        public Messages getMessages() {
            return new Messages(new ListResourceBundle() {
                protected Object[][] getContents() {
                    return new Object[][] { { "greeting", "Hello, {0} and {1}." } };
                }
            });
        }
    };

    @Test
    public void formatsThePatternWithItsArguments() {
        // {0} and {1} take the arguments in the order given.
        assertEquals("Hello, Ann and Bob.", manager.getMessages().getMessage("greeting", "Ann", "Bob"));
    }

    @Test(expected = MissingResourceException.class)
    public void unknownKeyThrows() {
        // The key is not in the bundle, so getString throws MissingResourceException and
        // getMessage passes it on.
        manager.getMessages().getMessage("farewell");
    }

}
