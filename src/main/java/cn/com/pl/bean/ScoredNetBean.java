package cn.com.pl.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * Body of PATCH stars: the scores one executor gets, starTypes[i] paired with stars[i].
 */
public class ScoredNetBean {
    private String taskId;
    private String memberId;
    private JSONArray starTypes;
    private JSONArray stars;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStarTypes(JSONArray starTypes) {
        this.starTypes = starTypes;
    }

    public void setStars(JSONArray stars) {
        this.stars = stars;
    }
}
