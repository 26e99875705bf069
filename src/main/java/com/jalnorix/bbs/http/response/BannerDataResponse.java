package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.List;

/**
 * Holds the open-screen slide, the slider list, link converter rules and a UserInfoResponse,
 * alongside two independent pass flags.
 */
public class BannerDataResponse {

    public boolean IsPass;
    /**
     * Separate from IsPass: setting one never changes the other.
     */
    public boolean pass;

    public TopicSlider OpenScreen;

    public List<LinkConverterRule> LinkConverterRules;

    public UserInfoResponse UserInfo;

    public List<TopicSlider> Sliders;
}
