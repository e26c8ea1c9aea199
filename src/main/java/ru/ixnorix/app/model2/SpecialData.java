/*
 * Gson wrapper holding the Promotion found under the "special" key.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import ru.ixnorix.app.model.Promotion;

public class SpecialData {

    @SerializedName("special")
    public Promotion special;
}
