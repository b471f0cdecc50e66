/*
 * Finds every generated view-binding class by listing the databinding package directory on the
 * test classpath, then calls each class's static inflate method with the inflater of a fresh
 * themed activity. Failures are collected with their innermost cause rather than stopping at the
 * first one. The test then fails with all of them listed, or fails if nothing was inflated at all.
 */
package com.belrero.carclub.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belrero.carclub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Inflates the layout of every view-binding class in the build through the class itself. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> names = new ArrayList<>();
        // getResources can return one directory per classpath root, and the entries of each are
        // gathered into one list.
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/belrero/carclub/databinding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // The Binding.class suffix skips nested classes and any other generated files.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            // an activity of its own for each layout, as <fragment> ids are unique within one
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The app theme is set so the attributes the layouts reference can resolve.
            activity.setTheme(R.style.AppTheme);
            LayoutInflater inflater = activity.getLayoutInflater();
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                try {
                    // Bindings of layouts with a merge root have only the two-argument inflate,
                    // which the fallback calls.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // The cause chain is followed to its end so the deepest error is the one reported.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps an empty directory listing from letting the test pass with nothing checked.
        assertTrue(inflated > 0);
    }
}
