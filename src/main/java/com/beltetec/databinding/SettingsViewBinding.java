/*
 * Gives the settings layout's ad container and its back, terms and privacy buttons as fields,
 * resolved by id from the root at construction. The class binds no data, so the base class gets
 * zero observed fields and every override reports no work.
 */
package com.beltetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.beltetec.R;

/** Hand-written equivalent of the generated binding for res/layout/settings_view.xml (no variables). */
public class SettingsViewBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adView;
    @NonNull public final Button back;
    @NonNull public final Button terms;
    @NonNull public final Button privacy;

    public SettingsViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Passes zero observed local fields.
        super(component, root, 0);
        // Every id must be present in the root, or its field is null.
        this.adView = root.findViewById(R.id.adView);
        this.back = root.findViewById(R.id.back);
        this.terms = root.findViewById(R.id.terms);
        this.privacy = root.findViewById(R.id.privacy);
        // The root's tag lets DataBindingUtil find this binding again.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
