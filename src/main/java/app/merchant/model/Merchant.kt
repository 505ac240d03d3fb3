/*
 * Persists a merchant record through Realm and builds display and search strings from it.
 * Coordinates arrive as nullable doubles in the full constructor, but only the integer fields are
 * read back. generateDynamicFields must therefore run before getLatitude, getLongitude or
 * computeDistance give anything but zero. copyFrom merges another record into this one. The
 * category helpers map a fixed set of category names to drawable resources. The address helpers
 * join the three address lines, the zip code and the city, each in its own way.
 */
package app.merchant.model

import android.text.TextUtils
import app.util.GeoUtils
import app.util.TextNormalizer
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.CardConfiguration
import com.brisavik.prinefen.models.Coordinates
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

open class Merchant : RealmObject {
    var name: String? = null
    var categoryName: String? = null
    var brand: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var addressLine3: String? = null
    var zipCode: String? = null
    var city: String? = null
    var district: String? = null

    /**
     * Persisted coordinate in millionths of a degree; defaults to 0 until generateDynamicFields
     * fills it.
     */
    var latitudeE6 = 0
    var longitudeE6 = 0
    /**
     * Set only by the full constructor and read only by generateDynamicFields; copyFrom does not
     * copy these.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    var phone: String? = null
    var description: String? = null
    @JvmField
    var cardConfigurations: RealmList<CardConfiguration>? = null
    @JvmField
    var favorite = false
    /**
     * Stays null until computeDistance runs; getDistanceMeters then reports 0.
     */
    private var distanceMeters: Int? = null
    /**
     * Unrelated to distanceMeters: only the constructor sets it, and computeDistance never touches
     * it.
     */
    @JvmField
    var distance: Double? = null
    var category: Product? = null



    /**
     * When the instance is a Realm-generated proxy, its object context is injected before any
     * field is used.
     */
    constructor() {
        if (this is RealmObjectProxy)
            this.`realm$injectObjectContext`()
    }

    /**
     * Leaves latitudeE6, longitudeE6, cardConfigurations and category unset, so callers must still
     * run generateDynamicFields to make the coordinates readable.
     */
    constructor(
        name: String?,
        categoryName: String?,
        brand: String?,
        addressLine1: String?,
        addressLine2: String?,
        addressLine3: String?,
        zipCode: String?,
        city: String?,
        district: String?,
        phone: String?,
        description: String?,
        longitude: Double?,
        latitude: Double?,
        favorite: Boolean,
        distance: Double?
    ) {
        if (this is RealmObjectProxy)
            this.`realm$injectObjectContext`()
        this.name = name
        this.categoryName = categoryName
        this.brand = brand
        this.addressLine1 = addressLine1
        this.addressLine2 = addressLine2
        this.addressLine3 = addressLine3
        this.zipCode = zipCode
        this.city = city
        this.district = district
        this.phone = phone
        this.description = description
        this.latitude = latitude
        this.longitude = longitude
        this.favorite = favorite
        this.distance = distance
    }

    /**
     * name, cardConfigurations, category, distance and the raw double coordinates are kept as they
     * are. phone and description are overwritten only when updateDetailsFields is true.
     */
    fun copyFrom(other: Merchant, updateDetailsFields: Boolean) {
        categoryName = other.categoryName
        brand = other.brand
        addressLine1 = other.addressLine1
        addressLine2 = other.addressLine2
        addressLine3 = other.addressLine3
        zipCode = other.zipCode
        city = other.city
        district = other.district
        latitudeE6 = other.latitudeE6
        longitudeE6 = other.longitudeE6
        favorite = other.favorite

        if (updateDetailsFields) {
            phone = other.phone
            description = other.description
        }
    }

    /**
     * Creates the list lazily on first call, even when the argument is null. A null argument, or
     * one the list already contains, adds nothing.
     */
    fun addCardConfiguration(cardConfiguration: CardConfiguration?) {
        if (cardConfigurations == null) {
            cardConfigurations = RealmList()
        }
        if (cardConfiguration != null && !cardConfigurations!!.contains(cardConfiguration)) {
            cardConfigurations!!.add(cardConfiguration)
        }
    }

    fun computeDistance(refLocation: Coordinates) {
        // Reads the integer fields through the getters, so without generateDynamicFields the
        // distance is measured from 0,0. toInt truncates the fractional metres.
        distanceMeters = GeoUtils.haversineMeters(getLatitude(), getLongitude(), refLocation.latitude, refLocation.longitude).toInt()
    }

    // Coordinates are kept as integer micro-degrees.
    fun generateDynamicFields() {
        // A null coordinate becomes 0. For example 48.8566 gives 48856600 and -2.3522 gives
        // -2352200, with toInt truncating toward zero.
        latitudeE6 = ((latitude?:0.0) * 1E6).toInt()
        longitudeE6 = ((longitude?:0.0) * 1E6).toInt()
    }

    fun getLatitude(): Double {
        // Dividing an Int by a Float is done in single precision before widening. Near 48 degrees
        // one float step is about 3.8e-6, so a few micro-degrees can be lost.
        return (latitudeE6 / 1E6f).toDouble()
    }

    fun getLongitude(): Double {
        return (longitudeE6 / 1E6f).toDouble()
    }

    fun getDistanceMeters(): Int {
        return distanceMeters ?: 0
    }

    fun getPostalCode(): String? {
        return this.zipCode
    }

    /**
     * Joins the non-blank address lines with "/". For example "12 rue X", a blank line and "Bat B"
     * give "12 rue X/Bat B". When all three lines are blank the result is "".
     */
    fun getStreet(): String {
        var street = ""
        if (!TextNormalizer.isBlank(addressLine1)) street += addressLine1
        if (!TextNormalizer.isBlank(addressLine2)) {
            street += if (TextNormalizer.isBlank(street)) addressLine2 else "/" + addressLine2
        }
        if (!TextNormalizer.isBlank(addressLine3)) {
            street += if (TextNormalizer.isBlank(street)) addressLine3 else "/" + addressLine3
        }
        return street
    }

    fun getTitle(): String? {
        return name
    }

    /**
     * A null or unlisted category falls back to a color resource rather than a drawable.
     */
    fun getCategoryBackgroundColorRes(): Int {
        return when (categoryName) {
            "RESTAURANT RAPIDE" -> R.drawable.new_ic_category_background_color_fastfood
            "GRANDE DISTRIBUTION" -> R.drawable.new_ic_category_background_color_retail
            "BOULANGERIE" -> R.drawable.new_ic_category_background_color_bakery
            "HOTEL" -> R.drawable.new_ic_category_background_color_hotel
            "EPICERIE" -> R.drawable.new_ic_category_background_color_grocery
            "RESTAURANT TRADITIONNEL" -> R.drawable.new_ic_category_background_color_tradition
            "RESTAURANT A THEME" -> R.drawable.new_ic_category_background_color_themed
            "MAISON - EQUIPEMENT" -> R.drawable.new_ic_category_background_color_home
            "BOUCHERIE" -> R.drawable.new_ic_category_background_color_butchery
            "RESTAURANT D'ENTREPRISE" -> R.drawable.new_ic_category_background_color_company
            "TRAITEUR" -> R.drawable.new_ic_category_background_color_caterer
            "MAGASIN SPECIALISE" -> R.drawable.new_ic_category_background_color_specialized
            "CULTURE - EVASION" -> R.drawable.new_ic_category_background_color_culture
            else -> R.color.blue_1
        }
    }

    /**
     * A null or unlisted category falls back to the traditional-restaurant icon.
     */
    fun getCategoryIconRes(): Int {
        return when (categoryName) {
            "RESTAURANT RAPIDE" -> R.drawable.new_ic_category_no_background_fastfood
            "GRANDE DISTRIBUTION" -> R.drawable.new_ic_category_no_background_retail
            "BOULANGERIE" -> R.drawable.new_ic_category_no_background_backery
            "HOTEL" -> R.drawable.new_ic_category_no_background_hotel
            "EPICERIE" -> R.drawable.new_ic_category_no_background_grocery
            "RESTAURANT TRADITIONNEL" -> R.drawable.new_ic_category_no_background_tradition
            "RESTAURANT A THEME" -> R.drawable.new_ic_category_no_background_themed
            "MAISON - EQUIPEMENT" -> R.drawable.new_ic_category_no_background_home
            "BOUCHERIE" -> R.drawable.new_ic_category_no_background_butchery
            "RESTAURANT D'ENTREPRISE" -> R.drawable.new_ic_category_no_background_company
            "TRAITEUR" -> R.drawable.new_ic_category_no_background_caterer
            "MAGASIN SPECIALISE" -> R.drawable.new_ic_category_no_background_specialized
            "CULTURE - EVASION" -> R.drawable.new_ic_category_no_background_culture
            else -> R.drawable.new_ic_category_no_background_tradition
        }
    }

    fun getCategoryLabel(): String? {
        return categoryName
    }


    fun getCategoryTitle(): String? {
        return category?.getNameString()
    }

    fun getCategorySubtitle(): String? {
        return category?.getTitleString()
    }


    fun getPostalCityLine(): String? {
        // Returns null only when both parts are empty; otherwise zip and city are joined with one
        // space, e.g. "75001 Paris".
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(zipCode)) {
            return null
        }
        return "$zipCode $city"
    }

    fun getFullAddress(): String? {
        if (addressLine1 == null) {
            return null
        }

        val sb = StringBuilder(addressLine1!!)

        if (sb.isNotEmpty()) {
            if (!TextNormalizer.isBlank(addressLine2)) {
                // Each extra non-blank line goes on its own line after a newline.
                sb.append('\n')
                sb.append(addressLine2)
            }
        }
        if (sb.isNotEmpty()) {
            if (!TextNormalizer.isBlank(addressLine3)) {
                sb.append('\n')
                sb.append(addressLine3)
            }
        }

        return if (sb.isNotEmpty()) sb.toString() else null
    }

    fun getBrandText(): String? {
        return brand
    }

    fun getDistrictText(): String? {
        return district
    }

    fun getCityText(): String? {
        return city
    }

    fun getSearchText(): String {
        // Concatenates the first address line, zip code and city with single spaces into one
        // searchable string.
        val marketAddress = listOf(addressLine1, zipCode, city)
        return TextUtils.join(" ", marketAddress)
    }

    fun getDistanceValue(): Double? {
        return distance
    }

    fun getPhoneText(): String? {
        return phone
    }

    fun getFavoriteFlag(): Boolean {
        return favorite
    }
}
