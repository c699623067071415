/*
 * Checks the generated DataBinderMapperImpl against every layout in R.layout. Each layout whose
 * "_0" tag maps back to its own id must inflate to the matching BindingImpl class and be found
 * again from its root view. The tests also cover how the mapper answers a wrong tag, a missing
 * tag, an unknown layout and unknown keys.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyLayoutBindsToItsClassByIdAndTag() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // Only layouts the mapper knows by tag are inflated; the rest are skipped, and exactly
            // 38 must pass.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder type = new StringBuilder();
            // Converts snake case to Pascal case: item_login becomes ItemLogin, so the expected
            // class is ItemLoginBindingImpl.
            for (String part : name.split("_")) type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
            bound++;
        }
        assertEquals(38, bound);

        View wrongTag = new View(RuntimeEnvironment.getApplication());
        wrongTag.setTag("layout/activity_splash_0");
        // A tag from another layout is rejected, no tag at all also throws, and a layout the
        // mapper does not know gives null.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrongTag, R.layout.activity_main));
        wrongTag.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, wrongTag, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, wrongTag, android.R.layout.simple_list_item_1));
    }

    @Test
    public void lookupsAnswerKnownKeysAndZeroOrNullOtherwise() {
        assertEquals(R.layout.bottom_player, mapper.getLayoutId("layout/bottom_player_0"));
        assertEquals(0, mapper.getLayoutId("layout/bottom_player_1"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("viewModel", mapper.convertBrIdToString(BR.viewModel));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        // An id the mapper has no name for gives null.
        assertNull(mapper.convertBrIdToString(16));
    }
}
