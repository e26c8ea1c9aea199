/*
 * Plain holder for one profile menu row: an id, a drawable resource id and a title, all public and
 * mutable.
 */
package ru.ixnorix.app.model;

/**
 * Пункт меню профиля
 */
public class ProfileItem {

    public int id;
    public int imageResId;
    public String title;

    public ProfileItem(int id, int imageResId, String title) {
        this.id = id;
        this.imageResId = imageResId;
        this.title = title;
    }
}
