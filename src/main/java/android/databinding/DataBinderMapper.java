package android.databinding;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.category.databinding.FragmentVoicedeintroductionBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryBookBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryTextBinding;
import com.valvovio.fyread.category.databinding.ItemCategoryUserBinding;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.recharge.databinding.ItemRechargeMoneyBinding;
import com.valvovio.fyread.recharge.databinding.ItemRechargeWayBinding;

import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

/**
 * 布局与绑定类的对照表，同数据绑定编译器生成的那张一样：每个带绑定的布局一项。
 */
class DataBinderMapper {

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_welcome:
                return FragmentWelcomeBinding.bind(view, bindingComponent);
            case R.layout.refresh_recyclerview:
                return RefreshRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.item_recharge_money:
                return ItemRechargeMoneyBinding.bind(view, bindingComponent);
            case R.layout.item_recharge_way:
                return ItemRechargeWayBinding.bind(view, bindingComponent);
            case R.layout.item_category_book:
                return ItemCategoryBookBinding.bind(view, bindingComponent);
            case R.layout.item_category_text:
                return ItemCategoryTextBinding.bind(view, bindingComponent);
            case R.layout.item_category_user:
                return ItemCategoryUserBinding.bind(view, bindingComponent);
            case R.layout.fragment_voicedeintroduction:
                return FragmentVoicedeintroductionBinding.bind(view, bindingComponent);
            default:
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
