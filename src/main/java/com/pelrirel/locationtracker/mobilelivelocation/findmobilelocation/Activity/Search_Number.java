/*
 * Lets the user choose a dialing code from a searchable country list and type a phone number, then
 * opens SearchMobileNumberActivity with the number's first four characters stored in the static
 * numberPrefix. The find button and back navigation never navigate on their own: each calls
 * nativeAdLoader.showInterstitial with an id string, and navigationListener, handed to the loader
 * when it is built, switches on ids with the same spellings to decide which screen to start. A
 * country pick is turned into a bare digit string in the static countryCode by a chain of label
 * comparisons. A native ad from either of two networks is requested in onCreate and placed into
 * one container when the loader calls back.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner.SpinnerSelection.isSelected;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.app.ads.manager.core.network.AdManager;
import callback.AdListener;
import callback.ItemClickListener;
import callback.ResultListener;
import com.app.ads.manager.core.AdLoader;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner.SearchableSpinner;

/**
 * The activity keeps its views and ad objects in public fields that onCreate fills in. The
 * listeners created in onCreate read these fields later, so each must be assigned before the
 * callback that reads it can fire.
 */
public class Search_Number extends Activity {

    /**
     * Country picker. Its adapter is built straight from countryNames, so item positions and
     * labels follow that array's order.
     */
    public SearchableSpinner countrySpinner;

    /**
     * Spinner labels in the form +code(Name). The same label text appears again as string literals
     * in onItemClick, and a pick only sets countryCode when the two spellings agree exactly.
     * Renaming or adding an entry here therefore needs a matching branch there. Index 0 is the
     * default selection, set in onCreate and again in onClose. Because the array is static, every
     * instance shares it and other classes can read it.
     */
    public static String[] countryNames = {"+91(India)","+840(Abkhazia)","+93(Afghanistan)","+358(Aland Islands)","+355(Albania)","+213(Algeria)","+1(American Samoa)","+376(Andorra)","+244(Angola)","+1(Anguilla)","+672(Antarctica)",
            "+1(Antigua and Barbuda)","+54(Argentina)","+374(Armenia)","+297(Aruba)","+247(Ascension)","+61(Australia)","+672(Australian External Territories)","+43(Austria)","+994(Azerbaijan)","+1(Bahamas)","+973(Bahrain)",
            "+880(Bangladesh)","+1(Barbados)","+1(Barbuda)","+375(Belarus)","+32(Belgium)","+501(Belize)","+229(Benin)","+1(Bermuda)","+975(Bhutan)","+591(Bolivia)","+599(Bonaire)","+387(Bosinia and Herzegovina)","+267(Botswana)",
            "+55(Brazil)","+246(British indian ocean Trritory)","+1(British Virgin Islands)","+673(Brunei)","+359(Bulgaria)","+226(Burkina Faso)","+95(Burma)","+257(Burundi)","+855(Cambodia)","+237(Cameroon)",
            "+1(Canada)","+238(Cape Verde)","+599(Caribbean Netherlands)","+1(Cayman Islands)","+236(Central African Republic)","+235(Chad)","+64(Chatham Island, New Zealand)",
            "+56(Chile)","+86(China)","+61(Christmas Island)","+891(Cocos(Keeling) Islands)","+57(Colombia)","+269(Comoros)","+242(Congo)",
            "+243(Congo, Democratic Republic of the (Zaire))","+682(Cook Islands)","+506(Costa Rica)","+225(Cote d'Ivoire)","+385(Croatia)","+53(Cuba)","+53(Guantanamo Bay)","+599(Curacao)",
            "+357(Cyprus)","+420(Czech Republic)","+243(Democratic Republic of the congo)","+45(Denmark)","+246(Diego Garcia)","+253(Djibouti)","+1(Dominica)","+1(Dominican Republic)","+670(East Timor)",
            "+56(Easter Island)","+593(Ecuador)","+20(Egypt)","+503(El salvador)","+8812(Ellipso)","+88213(EMSAT)","+240(Equatorial Guinea)","+291(Eritrea)","+372(Estonia)","+251(Ethiopia)","+500(Falkland islands)",
            "+298(Faroe Islands)","+679(Fiji)","+358(Finland)","+33(France)","+599(French Antilles)","+594(French Guiana)","+689(French Polynesia)","+241(Gabon)","+220(Gambia)","+970(Gaza Strip)","+995(Georgia)",
            "+49(Germany)","+233(Ghana)","+350(Gibraltar)","+30(Greece)","+299(Greenland)","+1(Grenada)","+590(Guadeloupe)","+1(Guam)","+502(Guatemala)","+44(Guernsey)","+224(Guinea)","+245(Guinea-Bissau)",
            "+592(Guyana)","+509(Haiti)","+379(Holy See(Vatican City))","+504(Honduras)","+852(Hong Kong)","+36(Hungary)","+354(Iceland)","+62(Indonesia)","+98(Iran)","+964(Iraq)","+353(Ireland)",
            "+44(Isle of Man)","+972(Israel)","+39(Italy)","+225(Ivory Coast)","+1(Jamaica)","+81(Japan)","+44(Jersey)","+962(Jordan)","+7(Kazakhstan)","+254(Kenya)","+686(Kiribati)","+383(Kosovo)","+965(Kuwait)",
            "+996(Kyrgyzstan)","+856(Laos)","+371(Latvia)","+961(Lebanon)","+266(Lesotho)","+231(Liberia)","+218(Libya)","+423(Liechtenstein)","+370(Lithuania)","+352(Luxembourg)","+853(Macau)","+389(Macedonia)",
            "+261(Madagascar)","+265(Malawi)","+60(Malaysia)","+960(Maldives)","+223(Mali)","+356(Malta)","+692(Marshall Islands)","+596(Martinique)","+222(Mauritania)","+230(Mauritius)","+262(Mayotte)","+52(Mexico)",
            "+691(Micronesia)","+808(Midway Island), +1(USA)","+373(Moldova)","+377(Monaco)","+976(Mongolia)","+382(Montenegro)","+1(Montserrat)","+212(Morocco)","+258(Mozambique)","+264(Namibia)","+674(Nauru)",
            "+977(Nepal)","+31(Netherlands)","+1(Nevis)","+687(New Caledonia)","+64(New Zealand)","+505(Nicaragua)","+227(Niger)","+234(Nigeria)", "+683(Niue)","+672(Norfolk island)","+850(North Korea)",
            "+1(Nothan Mariana Islands)","+47(Norway)","+968(Oman)","+92(Pakistan)","+680(Palau)","+970(Palestine)","+507(Panama)","+675(Papua New Guinea)","+595(Paruguay)","+51(Peru)","+63(Philippines)",
            "+64(Pitcairn islands)","+48(Poland)","+351(Portugal)","+1(Puerto Rico)","+974(Qatar)","+242(Republic of the congo)","+40(Romania)","+7(Russia)","+250(Rwanda)","+599(Saba)",
            "+590(Saint Barthelemy)","+290(Saint Helena)","+1(Saint Kitts and Nevis)","+1(Saint Lucia)","+590(Saint Martin)","+508(Saint Pierre and Miquelon)","+1(Saint Vincent and the Grenadines)","+685(Samoa)",
            "+378(San Marino)","+239(Sao Tome and Principe)","+966(Saudi Arabia)","+221(Senegal)","+381(Serbia)","+248(Seychelles)","+232(Sierra Leone)","+65(Singapore)","+421(Slovakia)","+386(Slovenia)",
            "+677(Solomon islands)","+252(Somalia)","+27(South Africa)","+82(South Korea)","+7(South Ossetia)","+211(South Sudan)","+34(Spain)","+94(Sri Lanka)","+249(Sudan)","+597(Suriname)","+47(Svalbard)","+268(Swaziland)",
            "+46(Sweden)","+41(Switzerland)","+963(Syria)","+886(Taiwan)","+992(Tajikistan)","+255(Tanzania)","+66(Thailand)","+670(Timor-Leste)","+228(Togo)","+690(Tokelau)","+676(Tonga)","+1(Trinidad and Tobago)",
            "+290(Tristan da Cunha)","+216(Tunisia)","+90(Turkey)","+993(Turkmenistan)","+1(Turks and Caicos Islands)","+688(Tuvalu)","+256(Uganda)","+380(Ukraine)","+971(United Arab Emirates)","+44(United Kingdom)",
            "+1(United States)","+598(Uruguay)","+1(US Virgin Islands)","+998(Uzbekistan)","+678(Vanuatu)","+58(Venezuela)","+84(Vietnam)","+808(Wake Island, USA)","+681(Wallis and Futuna)","+970(West Bank)","+967(Yemen)",
            "+260(Zambia)","+255(Zanzibar)","+263(Zimbabwe)"
    };

    /**
     * Dialing code without the plus sign, for example "91" after "+91(India)" is picked. It is
     * written only in onItemClick. Because it is static, it outlives this activity and keeps the
     * last value written in the process, or null if no branch has matched yet.
     */
    public static String countryCode;

    /**
     * Number input. navigationListener reads its text when the loader reports "go" or
     * "Open_detail", so it has to be assigned in onCreate before the find button gets its
     * listener.
     */
    public EditText numberEditText;

    /**
     * A LinearLayout used as a button. Its click only asks the loader for an interstitial and does
     * not start any screen itself.
     */
    public LinearLayout findButton;

    /**
     * Set from the typed number each time "go" or "Open_detail" is handled. It is trimmed to four
     * characters only when navigation goes ahead. Being static, the value stays readable from
     * other classes after this activity is gone.
     */
    public static String numberPrefix;

    //native ad control
    public AdManager adManager;
    /**
     * Built in onCreate with navigationListener. It serves native ads and interstitials, and
     * onBackPressed checks it for null to choose between going through an ad and leaving directly.
     */
    public AdLoader nativeAdLoader;
    /**
     * Callback given to loadNativeAds. It is invoked with the name of the ad network that
     * answered, and that name picks the branch that places the ad.
     */
    public AdListener nativeAdListener;
    /**
     * Looked up again inside each ad callback rather than once. It holds whichever network's ad
     * view was placed last.
     */
    public LinearLayout nativeAdContainer;
    /**
     * The AdMob ad currently shown. It is kept so it can be destroyed when a newer AdMob ad
     * replaces it.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // nativeAdLoader is assigned in onCreate and never cleared in this class, so after
        // onCreate this branch is the one taken. Leaving is then deferred: the id "backpressed"
        // goes to the interstitial call, and its case in navigationListener starts FirstActivity
        // and finishes this screen. super.onBackPressed is not called on this path, so the
        // activity stays open until that listener runs.
        if (nativeAdLoader != null) {
            nativeAdLoader.showInterstitial(0,"backpressed" , "0" ,true);
        } else {
            // Direct exit, used only when no loader exists yet. The default back handling runs
            // first, then FirstActivity is opened explicitly.
            super.onBackPressed();
            startActivity(new Intent(this,FirstActivity.class));
            // Calling finish after startActivity makes sure this screen is closed once
            // FirstActivity is on top, so going back from there does not return here.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan the window so the focused field stays visible above the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout is set before any findViewById call, including the calls inside the ad
        // callback. Views of a layout that has not been set yet cannot be found.
        setContentView(R.layout.search_number);

        // Loads adMob and facebook network ad
        nativeAdLoader= new AdLoader(this);
        // This construction passes navigationListener. That field is initialised when the activity
        // object is created, before onCreate runs, so it is already non-null here.
        nativeAdLoader= new AdLoader(this,navigationListener);
        // Registered below through loadNativeAds. The adNetwork string selects the branch, and a
        // name other than "facebook" or "google" leaves the screen unchanged.
        nativeAdListener = new AdListener() {
            @Override
            public void onAdEvent(boolean isActions, String adNetwork) { // Both network ads will be called when receive
                if(adNetwork.equals("facebook")){
                    // Proceed when receive facebook response
                    // Checks facebook ad object is not null
                    if (nativeAdLoader!=null&&nativeAdLoader.facebookNativeAd!=null) {
                        // The container is fetched when the ad arrives. By then setContentView has
                        // already run earlier in onCreate, so the id resolves.
                        nativeAdContainer = findViewById(R.id.native_ad_container);
                        // The Facebook ad is taken from the loader's own facebookNativeAd field,
                        // which was null-checked just above, and the loader places it into the
                        // container.
                        nativeAdLoader.showFacebookNative(Search_Number.this,nativeAdContainer); // Assign Facebook ad to container
                    }
                }

                else if(adNetwork.equals("google")){
                    // Proceed when receive ad-Mob response
                    // Checks ad-Mob ad object is not null
                    if (nativeAdLoader!=null&&nativeAdLoader.googleNativeAds.size()>0) {

                        // If any existing ad-Mob ad object exists, destroy it
                        if (nativeAd != null) {
                            // UnifiedNativeAd.destroy releases the previous AdMob ad's resources
                            // before the field is overwritten, so only the ad on screen is kept
                            // alive by this class.
                            nativeAd.destroy();
                        }

                        nativeAdContainer = findViewById(R.id.native_ad_container);
                        // Only the first loaded AdMob ad is used. The size check above guarantees
                        // that index 0 exists.
                        nativeAd = nativeAdLoader.googleNativeAds.get(0);
                        // A fresh ad view is inflated for each ad with a null parent, because it
                        // is attached to the container by hand a few lines below.
                        UnifiedNativeAdView unifiedAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob,null);
                        // The ad's assets are bound onto the inflated view before it becomes
                        // visible, so the view never shows empty.
                        nativeAdLoader.populateNativeAdView(nativeAd, unifiedAdView); // Assign Google ad to container
                        // Clearing the container first keeps exactly one ad in it, whether the
                        // previous one came from Facebook or was an earlier AdMob ad.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(unifiedAdView);
                    }
                }
            }
        };

        // Sets on created listener for facebook and google ads
        nativeAdLoader.loadNativeAds(this, nativeAdListener);

        TextView numberSearchText = findViewById(R.id.num_search_textView1);

        final TextView networkProvider = findViewById(R.id.network_provider);

        countrySpinner = findViewById(R.id.country_code);
        ImageView back_img = findViewById(R.id.back_img);

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow goes through onBackPressed, so it follows the same
                // ad-or-direct route as the system back key.
                onBackPressed();
            }
        });

        // Fill the spinner with the country list through an ArrayAdapter

        ArrayAdapter<String> adapter_country = new ArrayAdapter<String>(this, R.layout.spinner_number_search ,countryNames);
        // The adapter is backed by countryNames, so the spinner shows that array's labels in the
        // same order.
        countrySpinner.setAdapter(adapter_country);
        // Index 0 shows "+91(India)" first. The item listener is attached only after this call, so
        // this default selection does not run onItemClick and countryCode keeps its previous
        // value.
        countrySpinner.setSelectedItem(0);

        // position and id are not consulted. Each branch asks isSelected whether the spinner
        // currently matches a given label, testing labels top to bottom and stopping at the first
        // match.
        countrySpinner.setOnItemSelectedListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position, long id) {

                //Get Country Code From Spinner according to country

                if (isSelected(countrySpinner, "+91(India)")) {
                    // Worked case: picking "+91(India)" matches the first test and sets "91"
                    // without evaluating the rest. Picking "+263(Zimbabwe)" runs every earlier
                    // test before reaching the final branch.
                    countryCode = "91";
                } else if (isSelected(countrySpinner, "+98(Iran)")) {
                    countryCode = "98";
                } else if (isSelected(countrySpinner, "+39(Italy)")) {
                    countryCode = "39";
                } else if (isSelected(countrySpinner, "+92(Pakistan)")) {
                    countryCode = "92";
                } else if (isSelected(countrySpinner, "+44(UK)")) {
                    countryCode = "44";
                } else if (isSelected(countrySpinner, "+57(Columbia)")) {
                    countryCode = "57";
                } else if (isSelected(countrySpinner, "+60(Malaysia)")) {
                    countryCode = "60";
                } else if (isSelected(countrySpinner, "+64(New Zealand)")) {
                    countryCode = "64";
                }else if (isSelected(countrySpinner, "+840(Abkhazia)")) {
                    countryCode = "840";
                }else if (isSelected(countrySpinner, "+93(Afghanistan)")) {
                    countryCode = "93";
                }else if (isSelected(countrySpinner, "+358(Aland Islands)")) {
                    countryCode = "358";
                }else if (isSelected(countrySpinner, "+355(Albania)")) {
                    countryCode = "355";
                }else if (isSelected(countrySpinner, "+213(Algeria)")) {
                    countryCode = "213";
                }else if (isSelected(countrySpinner, "+1(American Samoa)")) {
                    // Many labels map to the same string "1". countryCode keeps only the digits,
                    // so the chosen territory cannot be told apart from countryCode alone.
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+376(Andorra)")) {
                    countryCode = "376";
                }else if (isSelected(countrySpinner, "+244(Angola)")) {
                    countryCode = "244";
                }else if (isSelected(countrySpinner, "+1(Anguilla)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+672(Antarctica)")) {
                    countryCode = "672";
                }else if (isSelected(countrySpinner, "+1(Antigua and Barbuda)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+54(Argentina)")) {
                    countryCode = "54";
                }else if (isSelected(countrySpinner, "+374(Armenia)")) {
                    countryCode = "374";
                }else if (isSelected(countrySpinner, "+297(Aruba)")) {
                    countryCode = "297";
                }else if (isSelected(countrySpinner, "+247(Ascension)")) {
                    countryCode = "247";
                }else if (isSelected(countrySpinner, "+61(Australia)")) {
                    // "+61" is produced by both this branch and the Christmas Island branch
                    // further down. The order of the branches does not change the result, because
                    // every label gets its own test.
                    countryCode = "61";
                }else if (isSelected(countrySpinner, "+672(Australian External Territories)")) {
                    countryCode = "672";
                }else if (isSelected(countrySpinner, "+43(Austria)")) {
                    countryCode = "43";
                }else if (isSelected(countrySpinner, "+994(Azerbaijan)")) {
                    countryCode = "994";
                }else if (isSelected(countrySpinner, "+1(Bahamas)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+973(Bahrain)")) {
                    countryCode = "973";
                }else if (isSelected(countrySpinner, "+880(Bangladesh)")) {
                    countryCode = "880";
                }else if (isSelected(countrySpinner, "+1(Barbados)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+1(Barbuda)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+375(Belarus)")) {
                    countryCode = "375";
                }else if (isSelected(countrySpinner, "+32(Belgium)")) {
                    countryCode = "32";
                }else if (isSelected(countrySpinner, "+501(Belize)")) {
                    countryCode = "501";
                }else if (isSelected(countrySpinner, "+229(Benin)")) {
                    countryCode = "229";
                }else if (isSelected(countrySpinner, "+1(Bermuda)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+975(Bhutan)")) {
                    countryCode = "975";
                }else if (isSelected(countrySpinner, "+591(Bolivia)")) {
                    countryCode = "591";
                }else if (isSelected(countrySpinner, "+599(Bonaire)")) {
                    countryCode = "599";
                }else if (isSelected(countrySpinner, "+387(Bosinia and Herzegovina)")) {
                    countryCode = "387";
                }else if (isSelected(countrySpinner, "+267(Botswana)")) {
                    countryCode = "267";
                }else if (isSelected(countrySpinner, "+55(Brazil)")) {
                    countryCode = "55";
                }else if (isSelected(countrySpinner, "+246(British indian ocean Trritory)")) {
                    countryCode = "246";
                }else if (isSelected(countrySpinner, "+1(British Virgin Islands)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+673(Brunei)")) {
                    countryCode = "673";
                }else if (isSelected(countrySpinner, "+359(Bulgaria)")) {
                    countryCode = "359";
                }else if (isSelected(countrySpinner, "+226(Burkina Faso)")) {
                    countryCode = "226";
                }else if (isSelected(countrySpinner, "+95(Burma)")) {
                    countryCode = "95";
                }else if (isSelected(countrySpinner, "+257(Burundi)")) {
                    countryCode = "257";
                }else if (isSelected(countrySpinner, "+855(Cambodia)")) {
                    countryCode = "855";
                }else if (isSelected(countrySpinner, "+237(Cameroon)")) {
                    countryCode = "237";
                }else if (isSelected(countrySpinner, "+1(Canada)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+238(Cape Verde)")) {
                    countryCode = "238";
                }else if (isSelected(countrySpinner, "+599(Caribbean Netherlands)")) {
                    countryCode = "599";
                }else if (isSelected(countrySpinner, "+1(Cayman Islands)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+236(Central African Republic)")) {
                    countryCode = "236";
                }else if (isSelected(countrySpinner, "+235(Chad)")) {
                    countryCode = "235";
                }else if (isSelected(countrySpinner, "+64(Chatham Island, New Zealand)")) {
                    countryCode = "64";
                }else if (isSelected(countrySpinner, "+56(Chile)")) {
                    countryCode = "56";
                }else if (isSelected(countrySpinner, "+86(China)")) {
                    countryCode = "86";
                }else if (isSelected(countrySpinner, "+61(Christmas Island)")) {
                    countryCode = "61";
                }else if (isSelected(countrySpinner, "+891(Cocos(Keeling) Islands)")) {
                    countryCode = "891";
                }else if (isSelected(countrySpinner, "+57(Colombia)")) {
                    countryCode = "57";
                }else if (isSelected(countrySpinner, "+269(Comoros)")) {
                    countryCode = "269";
                }else if (isSelected(countrySpinner, "+242(Congo)")) {
                    countryCode = "242";
                }else if (isSelected(countrySpinner, "+243(Congo, Democratic Republic of the (Zaire))")) {
                    countryCode = "243";
                }else if (isSelected(countrySpinner, "+682(Cook Islands)")) {
                    countryCode = "682";
                }else if (isSelected(countrySpinner, "+506(Costa Rica)")) {
                    countryCode = "506";
                }else if (isSelected(countrySpinner, "+225(Cote d'Ivoire)")) {
                    countryCode = "225";
                }else if (isSelected(countrySpinner, "+385(Croatia)")) {
                    countryCode = "385";
                }else if (isSelected(countrySpinner, "+53(Cuba)")|| isSelected(countrySpinner, "+53(Guantanamo Bay)")) {
                    // Two labels share this branch through ||, and either one yields "53".
                    countryCode = "53";
                }else if (isSelected(countrySpinner, "+599(Curacao)")) {
                    countryCode = "599";
                }else if (isSelected(countrySpinner, "+357(Cyprus)")) {
                    countryCode = "357";
                }else if (isSelected(countrySpinner, "+420(Czech Republic)")) {
                    countryCode = "420";
                }else if (isSelected(countrySpinner, "+243(Democratic Republic of the congo)")) {
                    countryCode = "243";
                }else if (isSelected(countrySpinner, "+45(Denmark)")) {
                    countryCode = "45";
                }else if (isSelected(countrySpinner, "+246(Diego Garcia)")) {
                    countryCode = "246";
                }else if (isSelected(countrySpinner, "+253(Djibouti)")) {
                    countryCode = "253";
                }else if (isSelected(countrySpinner, "+1(Dominica)")|| isSelected(countrySpinner, "+1(Dominican Republic)")) {
                    // Dominica and Dominican Republic are joined with ||, and both give "1".
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+670(East Timor)")) {
                    countryCode = "670";
                }else if (isSelected(countrySpinner, "+56(Easter Island)")) {
                    countryCode = "56";
                }else if (isSelected(countrySpinner, "+593(Ecuador)")) {
                    countryCode = "593";
                }else if (isSelected(countrySpinner, "+20(Egypt)")) {
                    countryCode = "20";
                }else if (isSelected(countrySpinner, "+503(El salvador)")) {
                    countryCode = "503";
                }else if (isSelected(countrySpinner, "+8812(Ellipso)")) {
                    // Codes are not limited to three digits. "+8812(Ellipso)" gives the
                    // four-character string "8812", and the next branch gives five characters, so
                    // code that reads countryCode cannot assume a fixed length.
                    countryCode = "8812";
                }else if (isSelected(countrySpinner, "+88213(EMSAT)")) {
                    countryCode = "88213";
                }else if (isSelected(countrySpinner, "+240(Equatorial Guinea)")) {
                    countryCode = "240";
                }else if (isSelected(countrySpinner, "+291(Eritrea)")) {
                    countryCode = "291";
                }else if (isSelected(countrySpinner, "+372(Estonia)")) {
                    countryCode = "372";
                }else if (isSelected(countrySpinner, "+251(Ethiopia)")) {
                    countryCode = "251";
                }else if (isSelected(countrySpinner, "+500(Falkland islands)")) {
                    countryCode = "500";
                }else if (isSelected(countrySpinner, "+298(Faroe Islands)")) {
                    countryCode = "298";
                }else if (isSelected(countrySpinner, "+679(Fiji)")) {
                    countryCode = "679";
                }else if (isSelected(countrySpinner, "+358(Finland)")) {
                    // "358" is produced both here and by the Aland Islands branch near the top.
                    // Only the label text decides which branch runs.
                    countryCode = "358";
                }else if (isSelected(countrySpinner, "+33(France)")) {
                    countryCode = "33";
                }else if (isSelected(countrySpinner, "+599(French Antilles)")) {
                    countryCode = "599";
                }else if (isSelected(countrySpinner, "+594(French Guiana)")) {
                    countryCode = "594";
                }else if (isSelected(countrySpinner, "+689(French Polynesia)")) {
                    countryCode = "689";
                }else if (isSelected(countrySpinner, "+241(Gabon)")) {
                    countryCode = "241";
                }else if (isSelected(countrySpinner, "+220(Gambia)")) {
                    countryCode = "220";
                }else if (isSelected(countrySpinner, "+970(Gaza Strip)")) {
                    countryCode = "970";
                }else if (isSelected(countrySpinner, "+995(Georgia)")) {
                    countryCode = "995";
                }else if (isSelected(countrySpinner, "+49(Germany)")) {
                    countryCode = "49";
                }else if (isSelected(countrySpinner, "+233(Ghana)")) {
                    countryCode = "233";
                }else if (isSelected(countrySpinner, "+350(Gibraltar)")) {
                    countryCode = "350";
                }else if (isSelected(countrySpinner, "+30(Greece)")) {
                    countryCode = "30";
                }else if (isSelected(countrySpinner, "+299(Greenland)")) {
                    countryCode = "299";
                }else if (isSelected(countrySpinner, "+1(Grenada)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+590(Guadeloupe)")) {
                    countryCode = "590";
                }else if (isSelected(countrySpinner, "+1(Guam)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+502(Guatemala)")) {
                    countryCode = "502";
                }else if (isSelected(countrySpinner, "+44(Guernsey)")) {
                    countryCode = "44";
                }else if (isSelected(countrySpinner, "+224(Guinea)")) {
                    countryCode = "224";
                }else if (isSelected(countrySpinner, "+245(Guinea-Bissau)")) {
                    countryCode = "245";
                }else if (isSelected(countrySpinner, "+592(Guyana)")) {
                    countryCode = "592";
                }else if (isSelected(countrySpinner, "+509(Haiti)")) {
                    countryCode = "509";
                }else if (isSelected(countrySpinner, "+379(Holy See(Vatican City)")) {
                    countryCode = "379";
                }else if (isSelected(countrySpinner, "+504(Honduras)")) {
                    countryCode = "504";
                }else if (isSelected(countrySpinner, "+852(Hong Kong)")) {
                    countryCode = "852";
                }else if (isSelected(countrySpinner, "+36(Hungary)")) {
                    countryCode = "36";
                }else if (isSelected(countrySpinner, "+354(Iceland)")) {
                    countryCode = "354";
                }else if (isSelected(countrySpinner, "+62(Indonesia)")) {
                    countryCode = "62";
                }else if (isSelected(countrySpinner, "+964(Iraq)")) {
                    countryCode = "964";
                }else if (isSelected(countrySpinner, "+353(Ireland)")) {
                    countryCode = "353";
                }else if (isSelected(countrySpinner, "+44(Isle of Man)")) {
                    countryCode = "44";
                }else if (isSelected(countrySpinner, "+972(Israel)")) {
                    countryCode = "972";
                }else if (isSelected(countrySpinner, "+225(Ivory Coast)  ")) {
                    countryCode = "225";
                }else if (isSelected(countrySpinner, "+1(Jamaica)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+81(Japan)")) {
                    countryCode = "81";
                }else if (isSelected(countrySpinner, "+44(Jersey)")) {
                    countryCode = "44";
                }else if (isSelected(countrySpinner, "+962(Jordan)")) {
                    countryCode = "962";
                }else if (isSelected(countrySpinner, "+7(Kazakhstan)")) {
                    // "7" is shared by the Kazakhstan, Russia and South Ossetia branches. Each
                    // still has its own label test.
                    countryCode = "7";
                }else if (isSelected(countrySpinner, "+254(Kenya)")) {
                    countryCode = "254";
                }else if (isSelected(countrySpinner, "+686(Kiribati)")) {
                    countryCode = "686";
                }else if (isSelected(countrySpinner, "+383(Kosovo)")) {
                    countryCode = "383";
                }else if (isSelected(countrySpinner, "+965(Kuwait)")) {
                    countryCode = "965";
                }else if (isSelected(countrySpinner, "+996(Kyrgyzstan)")) {
                    countryCode = "996";
                }else if (isSelected(countrySpinner, "+856(Laos)")) {
                    countryCode = "856";
                }else if (isSelected(countrySpinner, "+371(Latvia)")) {
                    countryCode = "371";
                }else if (isSelected(countrySpinner, "+961(Lebanon)")) {
                    countryCode = "961";
                }else if (isSelected(countrySpinner, "+266(Lesotho)")) {
                    countryCode = "266";
                }else if (isSelected(countrySpinner, "+231(Liberia)")) {
                    countryCode = "231";
                }else if (isSelected(countrySpinner, "+218(Libya)")) {
                    countryCode = "218";
                }else if (isSelected(countrySpinner, "+423(Liechtenstein)")) {
                    countryCode = "423";
                }else if (isSelected(countrySpinner, "+370(Lithuania)")) {
                    countryCode = "370";
                }else if (isSelected(countrySpinner, "+352(Luxembourg)")) {
                    countryCode = "352";
                }else if (isSelected(countrySpinner, "+853(Macau)")) {
                    countryCode = "853";
                }else if (isSelected(countrySpinner, "+389(Macedonia)")) {
                    countryCode = "389";
                }else if (isSelected(countrySpinner, "+261(Madagascar)")) {
                    countryCode = "261";
                }else if (isSelected(countrySpinner, "+265(Malawi)")) {
                    countryCode = "265";
                }else if (isSelected(countrySpinner, "+960(Maldives)")) {
                    countryCode = "960";
                }else if (isSelected(countrySpinner, "+223(Mali)")) {
                    countryCode = "223";
                }else if (isSelected(countrySpinner, "+356(Malta)")) {
                    countryCode = "356";
                }else if (isSelected(countrySpinner, "+692(Marshall Islands)")) {
                    countryCode = "692";
                }else if (isSelected(countrySpinner, "+596(Martinique)")) {
                    countryCode = "596";
                }else if (isSelected(countrySpinner, "+222(Mauritania)")) {
                    countryCode = "222";
                }else if (isSelected(countrySpinner, "+230(Mauritius)")) {
                    countryCode = "230";
                }else if (isSelected(countrySpinner, "+262(Mayotte)")) {
                    countryCode = "262";
                }else if (isSelected(countrySpinner, "+52(Mexico)")) {
                    countryCode = "52";
                }else if (isSelected(countrySpinner, "+691(Micronesia)")) {
                    countryCode = "691";
                }else if (isSelected(countrySpinner, "+808(Midway Island)")) {
                    countryCode = "808";
                }else if (isSelected(countrySpinner, "+1(USA)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+373(Moldova)")) {
                    countryCode = "373";
                }else if (isSelected(countrySpinner, "+377(Monaco)")) {
                    countryCode = "377";
                }else if (isSelected(countrySpinner, "+976(Mongolia)")) {
                    countryCode = "976";
                }else if (isSelected(countrySpinner, "+382(Montenegro)")) {
                    countryCode = "382";
                }else if (isSelected(countrySpinner, "+1(Montserrat)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+212(Morocco)")) {
                    countryCode = "212";
                }else if (isSelected(countrySpinner, "+258(Mozambique)")) {
                    countryCode = "258";
                }else if (isSelected(countrySpinner, "+264(Namibia)")) {
                    countryCode = "264";
                }else if (isSelected(countrySpinner, "+674(Nauru)")) {
                    countryCode = "674";
                }else if (isSelected(countrySpinner, "+977(Nepal)")) {
                    countryCode = "977";
                }else if (isSelected(countrySpinner, "+31(Netherlands)")) {
                    countryCode = "31";
                }else if (isSelected(countrySpinner, "+1(Nevis)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+687(New Caledonia)")) {
                    countryCode = "687";
                }else if (isSelected(countrySpinner, "+505(Nicaragua)")) {
                    countryCode = "505";
                }else if (isSelected(countrySpinner, "+227(Niger)")) {
                    countryCode = "227";
                }else if (isSelected(countrySpinner, "+234(Nigeria)")) {
                    countryCode = "234";
                }else if (isSelected(countrySpinner, "+683(Niue)")) {
                    countryCode = "683";
                }else if (isSelected(countrySpinner, "+672(Norfolk island)")) {
                    countryCode = "672";
                }else if (isSelected(countrySpinner, "+850(North Korea)")) {
                    countryCode = "850";
                }else if (isSelected(countrySpinner, "+1(Nothan Mariana Islands)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+47(Norway)")) {
                    countryCode = "47";
                }else if (isSelected(countrySpinner, "+968(Oman)")) {
                    countryCode = "968";
                }else if (isSelected(countrySpinner, "+680(Palau)")) {
                    countryCode = "680";
                }else if (isSelected(countrySpinner, "+970(Palestine)")) {
                    countryCode = "970";
                }else if (isSelected(countrySpinner, "+507(Panama)")) {
                    countryCode = "507";
                }else if (isSelected(countrySpinner, "+675(Papua New Guinea)")) {
                    countryCode = "675";
                }else if (isSelected(countrySpinner, "+595(Paruguay)")) {
                    countryCode = "595";
                }else if (isSelected(countrySpinner, "+51(Peru)")) {
                    countryCode = "51";
                }else if (isSelected(countrySpinner, "+63(Philippines)")) {
                    countryCode = "63";
                }else if (isSelected(countrySpinner, "+64(Pitcairn islands)")) {
                    countryCode = "64";
                }else if (isSelected(countrySpinner, "+48(Poland)")) {
                    countryCode = "48";
                }else if (isSelected(countrySpinner, "+351(Portugal)")) {
                    countryCode = "351";
                }else if (isSelected(countrySpinner, "+1(Puerto Rico)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+974(Qatar)")) {
                    countryCode = "974";
                }else if (isSelected(countrySpinner, "+242(Republic of the congo)")) {
                    countryCode = "242";
                }else if (isSelected(countrySpinner, "+40(Romania)")) {
                    countryCode = "40";
                }else if (isSelected(countrySpinner, "+7(Russia)")) {
                    countryCode = "7";
                }else if (isSelected(countrySpinner, "+250(Rwanda)")) {
                    countryCode = "250";
                }else if (isSelected(countrySpinner, "+599(Saba)")) {
                    countryCode = "599";
                }else if (isSelected(countrySpinner, "+590(Saint Barthelemy)")) {
                    countryCode = "590";
                }else if (isSelected(countrySpinner, "+290(Saint Helena)")) {
                    countryCode = "290";
                }else if (isSelected(countrySpinner, "+1(Saint Kitts and Nevis)")|| isSelected(countrySpinner, "+1(Saint Lucia)")) {
                    // Saint Kitts and Nevis and Saint Lucia share this branch through ||, and both
                    // give "1".
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+590(Saint Martin)")) {
                    countryCode = "590";
                }else if (isSelected(countrySpinner, "+508(Saint Pierre and Miquelon)")) {
                    countryCode = "508";
                }else if (isSelected(countrySpinner, "+1(Saint Vincent and the Grenadines)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+685(Samoa)")) {
                    countryCode = "685";
                }else if (isSelected(countrySpinner, "+378(San Marino)")) {
                    countryCode = "378";
                }else if (isSelected(countrySpinner, "+239(Sao Tome and Principe)")) {
                    countryCode = "239";
                }else if (isSelected(countrySpinner, "+966(Saudi Arabia)")) {
                    countryCode = "966";
                }else if (isSelected(countrySpinner, "+221(Senegal)")) {
                    countryCode = "221";
                }else if (isSelected(countrySpinner, "+381(Serbia)")) {
                    countryCode = "381";
                }else if (isSelected(countrySpinner, "+248(Seychelles)")) {
                    countryCode = "248";
                }else if (isSelected(countrySpinner, "+232(Sierra Leone)")) {
                    countryCode = "232";
                }else if (isSelected(countrySpinner, "+65(Singapore)")) {
                    countryCode = "65";
                }else if (isSelected(countrySpinner, "+421(Slovakia)")) {
                    countryCode = "421";
                }else if (isSelected(countrySpinner, "+386(Slovenia)")) {
                    countryCode = "386";
                }else if (isSelected(countrySpinner, "+677(Solomon islands)")) {
                    countryCode = "677";
                }else if (isSelected(countrySpinner, "+252(Somalia)")) {
                    countryCode = "252";
                }else if (isSelected(countrySpinner, "+27(South Africa)")) {
                    countryCode = "27";
                }else if (isSelected(countrySpinner, "+82(South Korea)")) {
                    countryCode = "82";
                }else if (isSelected(countrySpinner, "+7(South Ossetia)")) {
                    // Third of the branches that produce "7", alongside Kazakhstan and Russia.
                    countryCode = "7";
                }else if (isSelected(countrySpinner, "+211(South Sudan)")) {
                    countryCode = "211";
                }else if (isSelected(countrySpinner, "+34(Spain)")) {
                    countryCode = "34";
                }else if (isSelected(countrySpinner, "+94(Sri Lanka)")) {
                    countryCode = "94";
                }else if (isSelected(countrySpinner, "+249(Sudan)")) {
                    countryCode = "249";
                }else if (isSelected(countrySpinner, "+597(Suriname)")) {
                    countryCode = "597";
                }else if (isSelected(countrySpinner, "+47(Svalbard)")) {
                    countryCode = "47";
                }else if (isSelected(countrySpinner, "+268(Swaziland)")) {
                    countryCode = "268";
                }else if (isSelected(countrySpinner, "+46(Sweden)")) {
                    countryCode = "46";
                }else if (isSelected(countrySpinner, "+41(Switzerland)")) {
                    countryCode = "41";
                }else if (isSelected(countrySpinner, "+963(Syria)")) {
                    countryCode = "963";
                }else if (isSelected(countrySpinner, "+886(Taiwan)")) {
                    countryCode = "886";
                }else if (isSelected(countrySpinner, "+992(Tajikistan)")) {
                    countryCode = "992";
                }else if (isSelected(countrySpinner, "+255(Tanzania)")) {
                    countryCode = "255";
                }else if (isSelected(countrySpinner, "+66(Thailand)")) {
                    countryCode = "66";
                }else if (isSelected(countrySpinner, "+670(Timor-Leste)")) {
                    countryCode = "670";
                }else if (isSelected(countrySpinner, "+228(Togo)")) {
                    countryCode = "228";
                }else if (isSelected(countrySpinner, "+690(Tokelau)")) {
                    countryCode = "690";
                }else if (isSelected(countrySpinner, "+676(Tonga)")) {
                    countryCode = "676";
                }else if (isSelected(countrySpinner, "+1(Trinidad and Tobago)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+290(Tristan da Cunha)")) {
                    countryCode = "290";
                }else if (isSelected(countrySpinner, "+216(Tunisia)")) {
                    countryCode = "216";
                }else if (isSelected(countrySpinner, "+90(Turkey)")) {
                    countryCode = "90";
                }else if (isSelected(countrySpinner, "+993(Turkmenistan)")) {
                    countryCode = "993";
                }else if (isSelected(countrySpinner, "+1(Turks and Caicos Islands)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+688(Tuvalu)")) {
                    countryCode = "688";
                }else if (isSelected(countrySpinner, "+256(Uganda)")) {
                    countryCode = "256";
                }else if (isSelected(countrySpinner, "+380(Ukraine)")) {
                    countryCode = "380";
                }else if (isSelected(countrySpinner, "+971(United Arab Emirates)")) {
                    countryCode = "971";
                }else if (isSelected(countrySpinner, "+44(United Kingdom)")) {
                    countryCode = "44";
                }else if (isSelected(countrySpinner, "+1(United States)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+598(Uruguay)")) {
                    countryCode = "598";
                }else if (isSelected(countrySpinner, "+1(US Virgin Islands)")) {
                    countryCode = "1";
                }else if (isSelected(countrySpinner, "+998(Uzbekistan)")) {
                    countryCode = "998";
                }else if (isSelected(countrySpinner, "+678(Vanuatu)")) {
                    countryCode = "678";
                }else if (isSelected(countrySpinner, "+58(Venezuela)")) {
                    countryCode = "58";
                }else if (isSelected(countrySpinner, "+84(Vietnam)")) {
                    countryCode = "84";
                }else if (isSelected(countrySpinner, "+808(Wake Island, USA)")) {
                    countryCode = "808";
                }else if (isSelected(countrySpinner, "+681(Wallis and Futuna)")) {
                    countryCode = "681";
                }else if (isSelected(countrySpinner, "+970(West Bank)")) {
                    countryCode = "970";
                }else if (isSelected(countrySpinner, "+967(Yemen)")) {
                    countryCode = "967";
                }else if (isSelected(countrySpinner, "+260(Zambia)")) {
                    countryCode = "260";
                }else if (isSelected(countrySpinner, "+255(Zanzibar)")) {
                    countryCode = "255";
                }else if (isSelected(countrySpinner, "+263(Zimbabwe)")) {
                    // When no branch matches, nothing is assigned and countryCode keeps its
                    // previous value. That value may come from an earlier pick on this screen or
                    // from an earlier instance, since the field is static.
                    countryCode = "263";
                }
            }

            // When the search dialog closes, the selection returns to index 0, "+91(India)".
            // countryCode is not written in this method.
            @Override
            public void onClose() {
                //Set default value
                countrySpinner.setSelectedItem(0);
            }

        });


        //search the mobile number

        findButton=findViewById(R.id.find);
        // Assigned before the find button's listener is attached, so the number field is in place
        // by the time a "go" result can arrive.
        numberEditText=findViewById(R.id.mobile_number);
        // A separate ad object from nativeAdLoader. It is initialised first and then asked to
        // load, in that order.
        adManager = new AdManager(this);
        adManager.initialize();
        adManager.loadAd();

        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No navigation happens here. The id "go" goes to the interstitial call, and the
                // matching case in navigationListener reads the number and starts the next screen.
                nativeAdLoader.showInterstitial(0, "go" , "0" ,true);
            }
        });

    }


    // Handles the actions the ad loader forwards after an ad was shown for a click or back press
    public ResultListener navigationListener = new ResultListener() {
        // Receives the id that was passed to showInterstitial. The switch matches it as an exact
        // string, so the ids used in onBackPressed and the find button must be spelled the same as
        // these case labels.
        @Override
        public void onResult(int position, String navigationId, String appLink) {
            // intent stays null in the cases that return early, so the startActivity call at the
            // end runs only after a break.
            Intent intent = null;
            switch (navigationId) {
                case "Open_detail": {
                    Log.e("onclickseven", "open detail");
                    intent = new Intent(Search_Number.this, SearchMobileNumberActivity.class);
                    // The full text is stored first and trimmed only when it is longer than four
                    // characters. For example, "9876543210" becomes "9876" and navigation
                    // proceeds. An input of "9876" or "" returns instead, leaving numberPrefix
                    // holding that short text and starting no screen.
                    numberPrefix=numberEditText.getText().toString();
                    if (numberPrefix.length()>4) {
                        numberPrefix=numberPrefix.substring(0,4);
                        Log.d("location", numberPrefix);
                    }
                    else{
                        // Returning skips startActivity, so an input of four characters or fewer
                        // keeps the user on this screen, and no message is shown by this code.
                        return;
                    }
                    break;
                }
                // Handled the same way as "Open_detail". This is the id the find button sends.
                case "go": {
                    intent = new Intent(Search_Number.this, SearchMobileNumberActivity.class);
                    numberPrefix = numberEditText.getText().toString();
                    // Worked case: "12345" has length 5, passes the check, and becomes "1234".
                    // "1234" has length 4, fails the check, and ends the method.
                    if (numberPrefix.length() > 4) {
                        numberPrefix = numberPrefix.substring(0, 4);
                        Log.d("location", numberPrefix);
                    } else {
                        return;
                    }
                    break;
                }
                // Matches the id sent by onBackPressed. FirstActivity is started before finish, so
                // this screen closes only after the next one has been launched.
                case "backpressed":
                    startActivity(new Intent(Search_Number.this, FirstActivity.class));
                    finish();

                    // Returns instead of breaking, because intent is still null in this case and
                    // the startActivity call below would receive null.
                    return;
                // Any id without a case ends here. It is logged and leads to no navigation, so an
                // unknown id leaves the user on this screen.
                default:
                    Log.e("onclickseven", "default");
                    return;
            }
            // Reached only from the "Open_detail" and "go" cases, after numberPrefix has been
            // trimmed to four characters.
            startActivity(intent);
        }
    };

}
