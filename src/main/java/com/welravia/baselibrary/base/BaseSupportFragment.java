/*
 * Publishes each lifecycle step on a BehaviorSubject for the framework's lifecycle binding. Each
 * step is emitted after super while the fragment comes up and before super while it goes down. The
 * presenter is kept under two names, filled by injection or by FragmentPresenterInjector, and is
 * destroyed in onDestroy. onResume, setUserVisibleHint and onHiddenChanged all funnel into
 * updateShownToUser, which compares against shownToUser so that each change fires its callback
 * once.
 */
package com.welravia.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's fragments. The framework's fragment delegate gives it its component when it is
 * attached, binds its views and calls initData once its activity is created. It tells subclasses
 * when it becomes visible to the user or stops being so: as a page of a ViewPager
 * (setUserVisibleHint) or when shown and hidden (onHiddenChanged).
 */
public abstract class BaseSupportFragment<P extends IPresenter> extends Fragment
        implements IFragment, FragmentLifecycleable {
    /**
     * A BehaviorSubject replays the latest event, so a late subscriber still learns the current
     * step.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    @Inject
    protected P mPresenter;
    protected P presenter;
    protected Context context;
    protected Activity activity;
    /**
     * The last state reported to onUserVisible or onUserInvisible; a callback fires only when the
     * newly computed state differs from it.
     */
    private boolean shownToUser;

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from the subclass's initView; this base adds nothing around it.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // A resumed fragment that has its view may now count as shown, for example when the
        // selected page comes back to the foreground.
        updateShownToUser();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Reset without a callback, so the next view's first resume fires onUserVisible again.
        shownToUser = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // super runs first; the presenter is then destroyed and both names cleared, so no
        // reference outlives the fragment.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        presenter = null;
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Calls onUserVisible or onUserInvisible when the fragment, resumed with its view, starts or
     * stops being seen: its page selected in a ViewPager and not hidden.
     */
    private void updateShownToUser() {
        // All four must hold. A hint of true that arrives before onResume gives false here, and
        // the callback waits until onResume.
        boolean shown = isResumed() && getView() != null && getUserVisibleHint() && !isHidden();
        if (shown != shownToUser) {
            shownToUser = shown;
            if (shown) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager's adapter calls this as pages are selected, possibly before the fragment is
        // attached; isResumed is then false, so nothing fires.
        updateShownToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShownToUser();
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    @Override
    public boolean useEventBus() {
        // Returning true asks the framework to register this fragment on the event bus.
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
