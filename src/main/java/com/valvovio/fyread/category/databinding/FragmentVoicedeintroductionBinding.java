package com.valvovio.fyread.category.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * fragment_voicedeintroduction 的绑定：控件由 VoiceIntroductionFragment 自己查找。
 */
public class FragmentVoicedeintroductionBinding extends StaticBinding {

    public FragmentVoicedeintroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentVoicedeintroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentVoicedeintroductionBinding(bindingComponent, check(view, "fragment_voicedeintroduction"));
    }
}
