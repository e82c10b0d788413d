/*
 * Binding for the fragment_voicedeintroduction layout that exposes no view fields, only the root.
 * bind() passes the view and the layout name to checkTag and wraps what it returns.
 */
package com.valvovio.fyread.category.databinding;

import com.valvovio.fyread.databinding.PlainBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * fragment_voicedeintroduction 的绑定：控件由 VoiceIntroductionFragment 自己查找。
 */
public class FragmentVoicedeintroductionBinding extends PlainBinding {

    public FragmentVoicedeintroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentVoicedeintroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentVoicedeintroductionBinding(bindingComponent, checkTag(view, "fragment_voicedeintroduction"));
    }
}
