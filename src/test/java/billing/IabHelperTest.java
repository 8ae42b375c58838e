/*
 * Unit-tests IabHelper's guards and bundle parsing on Robolectric, which supplies the Context and
 * Bundle the helper needs. JUnit creates a new test instance for each test, so every test gets a
 * new helper and flags set in one test never reach another.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IabHelperTest {
    private final IabHelper helper = new IabHelper(RuntimeEnvironment.getApplication(), "key");

    @Test
    public void oneAsyncOperationAtATime() {
        helper.flagStartAsync("refresh inventory");
        // The second start throws while the first is in progress. Only after flagEndAsync can a
        // new operation take the slot.
        assertThrows(IllegalStateException.class, () -> helper.flagStartAsync("launchPurchaseFlow"));
        helper.flagEndAsync();
        helper.flagStartAsync("launchPurchaseFlow");
        assertEquals("launchPurchaseFlow", helper.asyncOperation);
    }

    @Test
    public void checksFailBeforeSetupAndAfterDisposal() {
        assertThrows(IllegalStateException.class, () -> helper.checkSetupDone("queryInventory"));
        helper.setupDone = true;
        helper.checkSetupDone("queryInventory");
        helper.checkNotDisposed();
        helper.disposed = true;
        assertThrows(IllegalStateException.class, helper::checkNotDisposed);
    }

    @Test
    public void responseCodeFromBundle() {
        Bundle bundle = new Bundle();
        // An empty bundle has no RESPONSE_CODE and reads as 0.
        assertEquals(0, helper.getResponseCodeFromBundle(bundle));
        bundle.putLong("RESPONSE_CODE", 7L);
        assertEquals(7, helper.getResponseCodeFromBundle(bundle));
        // putString replaces the Long stored under the same key, so the type check now fails with
        // RuntimeException.
        bundle.putString("RESPONSE_CODE", "7");
        assertThrows(RuntimeException.class, () -> helper.getResponseCodeFromBundle(bundle));
    }
}
