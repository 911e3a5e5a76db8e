/*
 * Turns a group's member list into JSON text for its column and back. One Gson and one list type
 * are shared by all calls, and null maps to null in both directions.
 */
package cn.com.pl.im.greendao.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a group's member list as a JSON text column.
 */
public class GroupUserConverter implements PropertyConverter<List<GroupUser>, String> {

    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type, so Gson builds GroupUser objects rather than generic
     * maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<GroupUser>>() {
    }.getType();

    @Override
    public List<GroupUser> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, LIST_TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<GroupUser> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty, LIST_TYPE);
    }
}
