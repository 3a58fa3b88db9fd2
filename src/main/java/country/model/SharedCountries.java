package country.model;

/**
 * The shared country list that CountryList.findIsoIndex walks; the code that uses the picker fills it.
 */
public class SharedCountries {
    /**
     * Static, so whatever fills it is seen by every later caller in the same process.
     */
    public static CountryList list = new CountryList();
}
