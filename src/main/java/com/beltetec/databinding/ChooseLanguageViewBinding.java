/*
 * Keeps direct references to the close button and the language list of one inflated
 * choose-language layout, each found once by id. No variables are bound, so every binding hook
 * below does nothing and reports no pending work.
 */
package com.beltetec.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.beltetec.R;

/** Hand-written equivalent of the generated binding for res/layout/choose_language_view.xml (no variables). */
public class ChooseLanguageViewBinding extends ViewDataBinding {
    @NonNull public final Button close;
    @NonNull public final RecyclerView list;

    public ChooseLanguageViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 reserves no observed local fields for this layout.
        super(component, root, 0);
        // findViewById gives null when the layout lacks the id, despite the @NonNull mark.
        this.close = root.findViewById(R.id.close);
        this.list = root.findViewById(R.id.list);
        // Tagging the root lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
