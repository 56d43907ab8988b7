package com.zhouwei.mzbanner.holder;

/** Stand-in for MZBannerView's MZHolderCreator (library not served): makes one view holder per banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
