/*
 * Checks the generated binding for the welcome fragment layout: inflating gives a binding whose
 * root is the welcome image itself, and binding a view that did not come from that layout throws.
 */
package com.valvovio.fyread.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.valvovio.fyread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentWelcomeBindingTest {

    @Test
    public void inflatesAndBindsTheWelcomeImage() {
        FragmentWelcomeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_welcome, null, false);
        // The layout's root is the ImageView, so the root and the field are one object.
        assertSame(binding.getRoot(), binding.welcomeImage);
        // The tag data binding uses to recognise the layout's root is cleared once the view is
        // bound.
        assertNull(binding.welcomeImage.getTag());
    }

    @Test
    public void refusesViewWithoutTheLayoutTag() {
        ImageView plain = new ImageView(RuntimeEnvironment.getApplication());
        // A plain ImageView has no layout tag, so bind cannot match it to fragment_welcome.
        assertThrows(RuntimeException.class, () -> FragmentWelcomeBinding.bind(plain, null));
    }
}
