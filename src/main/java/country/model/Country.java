package country.model;

/**
 * A class representing a Country model.
 */
public class Country {

    public String name;
    public String iso;
    public int dialCode;

    /**
     * The public constructor.
     *
     * @param name the country name
     * @param iso the ISO code
     * @param dialCode the international dialCode
     */
    public Country(String name, String iso, int dialCode) {
        this.name = name;
        // iso is stored upper-case, e.g. "gb" becomes "GB". A null iso throws here.
        this.iso = iso.toUpperCase();
        this.dialCode = dialCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override public boolean equals(Object o) {
        // Two countries are equal when their ISO codes match in any case; name and dialCode are
        // ignored.
        return o instanceof Country && ((Country) o).iso.toUpperCase()
            .equals(this.iso.toUpperCase());
    }
}
