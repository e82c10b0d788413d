/*
 * Builds a StatusLayout with an error layout, a retry view id and a retry listener, then switches
 * it between loading, error and content and checks the root's visibility and that a click on the
 * retry view reaches the listener.
 */
package com.valvovio.fyread.comment.statuslayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.valvovio.fyread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusLayoutTest {

    @Test
    public void switchesLoadingErrorContentAndRetries() {
        // A one-element array lets the anonymous listener change the count.
        final int[] retries = {0};
        StatusLayout status = StatusLayout.create(RuntimeEnvironment.getApplication()).setErrorLayout(R.layout.view_error)
                .setRetryViewId(R.id.Neterror).setRetryListener(new StatusLayoutListener() {
                    @Override
                    public void onRetry() {
                        retries[0]++;
                    }
                }).build();
        ViewGroup root = (ViewGroup) status.getRootView();

        status.showLoading();
        assertEquals(View.VISIBLE, root.getVisibility());
        // While loading, the error layout's retry view is not in the tree yet.
        assertEquals(null, root.findViewById(R.id.Neterror));

        status.showError();
        root.findViewById(R.id.Neterror).performClick();
        assertEquals(1, retries[0]);

        status.showContent();
        // Showing content hides the whole status root.
        assertEquals(View.GONE, root.getVisibility());
    }
}
