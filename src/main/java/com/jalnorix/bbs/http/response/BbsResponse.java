package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.BBSZone;
import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.List;

/**
 * Holds the forum zones and topic sliders that ForumPlateRequest asks for.
 */
public class BbsResponse {
    public List<BBSZone> Zones;

    public List<TopicSlider> TopicSliders;
}
