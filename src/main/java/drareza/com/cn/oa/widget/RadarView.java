package drareza.com.cn.oa.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.pl.view.RadarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the merit counts: the common radar chart on a scale of 0 to the given maximum.
 */
public class RadarView extends cn.com.pl.view.RadarView {

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param titles   axis labels, e.g. "创新(3)"
     * @param maxValue the value at the outer ring
     * @param values   one value per title, in the same order
     */
    public void initRadarViewValue(List<String> titles, int maxValue, List<Integer> values) {
        List<RadarData> data = new ArrayList<>();
        for (int i = 0; titles != null && i < titles.size(); i++) {
            Integer value = values != null && i < values.size() ? values.get(i) : null;
            data.add(new RadarData(titles.get(i), value == null ? 0 : value));
        }
        setMaxValue(maxValue);
        setDataList(data);
    }
}
