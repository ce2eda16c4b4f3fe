/*
 * Inflates every layout that the generated data binding mapper knows, so a layout whose binding
 * class fails to build or bind fails the test.
 */
package com.qualevan.viguard.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevan.viguard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import standin.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /** Every layout the mapper names inflates, through DataBindingUtil, to its BindingImpl. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        MainActivity activity = Host.launch().get();
        // sKeys in the generated mapper's InnerLayoutIdLookup maps each layout key to its layout
        // id; it is static, hence get(null).
        Field keys = Class.forName("com.qualevan.viguard.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // This count changes whenever a bound layout is added or removed.
        assertEquals(33, layouts.size());
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // The FrameLayout parent lets the root's layout params resolve, while attachToParent
            // false keeps the view unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout.getValue(),
                    new FrameLayout(activity), false);
            // Runs the binding expressions at once, with no variables set.
            binding.executePendingBindings();
            // The layout key is the failure message, so it names the layout that failed.
            assertTrue(layout.getKey(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
        }
    }
}
