/*
 * Shows the shop page: onCreateView inflates fragment_myshopitem, binds the three annotated views
 * with ButterKnife and puts the getMhtName value from ConfigStore into tv_address. Clicks on the
 * invite and help rows reach inviteBtnClick and feedbackBtnClick through the binder, and each
 * starts InviteActivity or FeedbackActivity. The other lifecycle overrides only call their super
 * methods.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.FeedbackActivity;
import com.bramelio.pospay.activity.InviteActivity;
import com.bramelio.pospay.app.PosPayApplication;
import com.bramelio.pospay.library.percent.PercentRelativeLayout;
import com.bramelio.pospay.storage.ConfigStore;
import com.prefs.core.PrefsFactory;

public class MyShopItemFragment extends Fragment {

    private View rootView;//rootView


    @Bind(R.id.rl_invite)
    PercentRelativeLayout rl_invite;//rl_invite

    @Bind(R.id.rl_help)
    RelativeLayout rl_feedback;//feedback btn

    @Bind(R.id.tv_address)
    TextView tv_address; //address


    /**
     * Built during field setup from the application context, so it exists before onCreateView
     * reads from it.
     */
    private ConfigStore addressService = PrefsFactory.create(PosPayApplication.getContext(), ConfigStore.class);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //bind view
        rootView = inflater.inflate(R.layout.fragment_myshopitem,container,false);
        // Must run straight after inflation: it fills rl_invite, rl_feedback and tv_address, which
        // are null until then and would make the next lines throw.
        ButterKnife.bind(this,rootView);

        //init address
        tv_address.setText(addressService.getMhtName());
        // setAlpha takes 0 to 255, so 130 leaves the background about 51 percent opaque (130 /
        // 255).
        tv_address.getBackground().setAlpha(130);


        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onDetach() {
        super.onDetach();

    }



    //invite function
    @OnClick(R.id.rl_invite)
    public void inviteBtnClick(){
        // getActivity supplies the intent's context, so this relies on the fragment being attached
        // when clicked.
        Intent i = new Intent(this.getActivity(), InviteActivity.class);
        startActivity(i);
    }


    //feedback function
    @OnClick(R.id.rl_help)
    public void feedbackBtnClick(){
        Intent i = new Intent(this.getActivity(), FeedbackActivity.class);
        startActivity(i);
    }



}
