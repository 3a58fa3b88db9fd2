package c.b.b.c.v;

import country.model.CountryList;

/**
 * The shared country list that CountryList.findIsoIndex walks; the code that uses the picker fills it.
 */
public class u {
    public static CountryList a = new CountryList();
}
