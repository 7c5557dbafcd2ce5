/*
 * Binds the translation screen. Besides the looked-up views, it keeps one TranslationViewModel and
 * shows the current value of its translatedText in the text view. A long of dirty bits records
 * what changed: 0x1 for the LiveData value and 0x2 for the view model. setViewModel, invalidateAll
 * and onFieldChange set bits and request a rebind, and executeBindings clears the bits and copies
 * the value into the view.
 */
package com.beltetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.beltetec.R;
import com.beltetec.viewModels.TranslationViewModel;

/**
 * Hand-written equivalent of the generated binding for res/layout/translation_view.xml: the text
 * view shows viewModel.translatedText (a LiveData, observed with the binding's lifecycle owner).
 */
public class TranslationViewBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adView;
    @NonNull public final Button back;
    @NonNull public final Button edit;
    @NonNull public final TextView originalLanguage;
    @NonNull public final Button save;
    @NonNull public final TextView text;
    @NonNull public final Button translateLanguage;

    @Nullable private TranslationViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public TranslationViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // One observed local field, id 0, is reserved for the translatedText LiveData.
        super(component, root, 1);
        this.adView = root.findViewById(R.id.adView);
        this.back = root.findViewById(R.id.back);
        this.edit = root.findViewById(R.id.edit);
        this.originalLanguage = root.findViewById(R.id.originalLanguage);
        this.save = root.findViewById(R.id.save);
        this.text = root.findViewById(R.id.text);
        this.translateLanguage = root.findViewById(R.id.translateLanguage);
        setRootTag(root);
        // Replaces the all-ones start value with 0x3 and schedules the first bind, which runs even
        // before any view model is set.
        invalidateAll();
    }

    public void setViewModel(@Nullable TranslationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public TranslationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // mViewModel is set only through setViewModel; the generic variable path declines every
        // id.
        return false;
    }

    // local field 0: viewModel.translatedText
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before anything is read, so a change during the bind sets a
            // bit again and schedules another pass. The bits are never inspected, and each pass
            // rebinds the whole text.
            mDirtyFlags = 0;
        }
        MutableLiveData<String> translatedText = mViewModel != null ? mViewModel.getTranslatedText() : null;
        // Moves the observer onto the current view model's LiveData and drops the registration of
        // a replaced one; null just unregisters.
        updateLiveDataRegistration(0, translatedText);
        // With no view model or no LiveData, the text is set to null, which a TextView shows as
        // empty.
        text.setText(translatedText != null ? translatedText.getValue() : null);
    }
}
