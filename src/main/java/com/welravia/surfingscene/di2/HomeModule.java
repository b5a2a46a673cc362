/*
 * Fragment-scoped module that supplies the HomeContract view and model, a new empty item list, and
 * a HomeNewAdapter built on the item_home_my_order layout. HomeAdapterFactory calls provideAdapter
 * with a list taken from its own provider, and HomeListFactory calls provideList.
 */
package com.welravia.surfingscene.di2;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.HomeModel;
import com.welravia.surfingscene.mvp.model.entity.SectionMultipleItem;
import com.welravia.surfingscene.mvp.model.entity.crops.AnswerInfo;
import com.welravia.surfingscene.mvp.ui.adapter.HomeNewAdapter;
import com.jess.arms.di.scope.FragmentScope;

import java.util.ArrayList;
import java.util.List;

public class HomeModule {
    private com.welravia.surfingscene.mvp.contract.HomeContract.View view;

    public HomeModule(com.welravia.surfingscene.mvp.contract.HomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    com.welravia.surfingscene.mvp.contract.HomeContract.View provideView() {
        return this.view;
    }


    @FragmentScope
    com.welravia.surfingscene.mvp.contract.HomeContract.Model provideModel(HomeModel model) {
        return model;
    }

    @FragmentScope
    HomeNewAdapter provideAdapter(List<SectionMultipleItem<AnswerInfo>> list) {
        return new HomeNewAdapter(R.layout.item_home_my_order,list);
    }
    @FragmentScope
    List<SectionMultipleItem<AnswerInfo>> provideList() {
        return new ArrayList<>();
    }


}
