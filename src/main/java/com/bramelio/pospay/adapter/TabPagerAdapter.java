/*
 * Serves a fixed list of fragments to a view pager, one page per fragment, with the tab title for
 * each page taken from a parallel array.
 */
package com.bramelio.pospay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;
	
	private String[] titles ;

	public TabPagerAdapter(FragmentManager fm,String[] titles, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
		this.titles =titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * Both of these overrides only delegate to FragmentPagerAdapter.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles is indexed by the same position as fragments, so it needs at least getCount
		// entries.
		return titles[position];
	}
}
