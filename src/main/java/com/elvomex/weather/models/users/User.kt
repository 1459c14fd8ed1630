/*
 * Holds one user's profile, roles, trading counts and early-warning counts in a mutable data
 * class. Gson fills it from JSON using the SerializedName keys, and Android passes it between
 * components as a Parcelable. writeToParcel flattens every property in declaration order, and the
 * private Parcel constructor reads them back positionally in that same order. The two must
 * therefore change together: adding, removing or reordering a property on one side only shifts
 * every later read. Nullable scalars and nested lists carry a leading presence flag, counters are
 * written bare, and three computed getters supply fallbacks and a combined match count.
 */
package com.elvomex.weather.models.users

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Only username has no default, so every construction must supply it. As a data class, equals,
 * hashCode and copy cover every constructor property, including the mutable lists, so changing a
 * list after putting a user in a hash-based collection changes its hash.
 */
data class User(
    var id: Long? = null,
    var username: String,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var yearOfBirth: Int? = null,
    var farmSize: Double? = null,
    @SerializedName("loc")
    var location: String? = null,
    var isAgrodealer: Boolean? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    var occupation: ArrayList<String>? = null,
    @SerializedName("crops_grown")
    var cropsGrown: ArrayList<String>? = null,
    var livestock: ArrayList<String>? = null,
    @SerializedName("phone_MNO_1")
    var phone1: String? = null,
    @SerializedName("phone_MNO_2")
    var phone2: String? = null,
    @SerializedName("phone_MNO_3")
    var phone3: String? = null,
    @SerializedName("lat")
    var latitude: Double? = null,
    @SerializedName("lon")
    var longitude: Double? = null,
    var apRating: Int? = null,
    var isExtensionAdmin: Boolean? = null,
    @SerializedName("is_ews_super_admin")
    var isEWSSuperAdmin: Boolean? = null,
    var isEWSAdmin: Boolean? = null,
    var isWeatherAdmin: Boolean? = null,
    @SerializedName("is_admin")
    var isAdmin: Boolean? = null,
    var isExtensionOfficer: Boolean? = null,
    var countryCode: String? = null,
    var state: String? = null,
    var city: String? = null,
    var gender: Int? = null,
    var isApAdmin: Boolean? = null,
    @SerializedName("Total_Buy_Matches")
    var totalBuyMatches: Int = 0,
    @SerializedName("Total_Buys")
    var totalBuys: Int = 0,
    @SerializedName("Total_Buy_Offers")
    var totalBuyOffers: Int = 0,
    @SerializedName("Total_Approved_Offers")
    var totalApprovedOffers: Int = 0,
    @SerializedName("User_Buys")
    var userBuys: ArrayList<UserCommodity>? = ArrayList(),
    @SerializedName("Total_Sell_Matches")
    var totalSellMatches: Int = 0,
    @SerializedName("Total_Sells")
    var totalSells: Int = 0,
    @SerializedName("Total_Sell_Offers")
    var totalSellOffers: Int = 0,
    @SerializedName("User_Sells")
    var userSells: ArrayList<UserCommodity>? = ArrayList(),
    @SerializedName("Total_market_matches")
    var totalMarketMatches: Int = 0,
    @SerializedName("Approved_User_Early_Warnings")
    var approvedUserEarlyWarnings: Int = 0,
    @SerializedName("Pending_User_Early_Warnings")
    var pendingUserEarlyWarnings: Int = 0,
    @SerializedName("Active_Early_Warnings")
    var ActiveEarlyWarnings: Int = 0,
    @SerializedName("Total_Acepted_Offers")
    var totalAcceptedOffers: Int = 0,
    @SerializedName("Total_Market")
    var totalMarket: Int = 0,
    @SerializedName("Total_Agrodealers")
    var totalAgroDealers: Int = 0,
    @SerializedName("Pending_Early_Warnings")
    var pendingEarlyWarnings: Int = 0,
    @SerializedName("Total_Contact_Us")
    var totalContactUs: Int = 0,
    @get: JvmName("getGender_2")
    var Gender: String? = null,
    @SerializedName("image_url")
    var featuredImage: String? = null,
    @SerializedName("tAndCs")
    var hasReadTermsAndConditions: Boolean? = null,
    @SerializedName("DateCreated")
    var createdAt: String? = null,
    @SerializedName("DateModified")
    var modifiedAt: String? = null,
    var deletedAt: String? = null,
    @SerializedName("LastLogin")
    var lastLogin: String? = null,
    @SerializedName("Buys_category_names")
    var buysCategoryNames: ArrayList<String>? = null,
    @SerializedName("Sells_category_names")
    var sellsCategoryNames: ArrayList<String>? = null,
    @SerializedName("Sells_names")
    var sellsNames: ArrayList<String>? = null,
    @SerializedName("Agro_dealers")
    var agroDealers: ArrayList<AgroDealer>? = null
) : Parcelable {
    // Holds the fallback strings used by profileImage and address, and the CREATOR that Android
    // looks up when it rebuilds a User from a Parcel.
    companion object {
        const val DEFAULT_ADDRESS = "N/A"
        /**
         * Returned by profileImage only when featuredImage is null; an empty string is passed
         * through unchanged.
         */
        const val DEFAULT_FEATURED_IMAGE = "https://placeimg.com/640/480/people"

        /**
         * JvmField exposes CREATOR as a static field on User itself, which is where Android's
         * Parcel machinery looks for it by name. Without it the object would sit behind the
         * companion accessor and unparcelling a User would fail.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(parcel)
            // Gives a Parcel an array of nulls of the requested size when it reads a typed array
            // of users.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }

    // Recomputed on each access, so it tracks later changes to featuredImage.
    val profileImage: String
        get() = featuredImage ?: DEFAULT_FEATURED_IMAGE

    // For example, location = null yields "N/A", while location = "" yields "".
    val address: String
        get() = location ?: DEFAULT_ADDRESS

    // Adds only the sell and buy match counters: 3 sell matches and 2 buy matches give 5.
    // totalMarketMatches is not included. The sum is Int arithmetic, so it wraps on overflow.
    val totalUserMatches: Int
        get() = (totalSellMatches + totalBuyMatches)

    // Each argument consumes bytes from the parcel's current position, so the argument order here
    // must equal the write order in writeToParcel. username is read with !!, so a parcel whose
    // username slot holds null throws instead of building a User.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 flag means the writer saw null and wrote no value after it, so the Long read
            // must be skipped or every later field would be misaligned.
            if (it == 0) null
            else parcel.readLong()
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // yearOfBirth uses the same flag-then-value layout, with an Int payload.
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt().let {
            // farmSize: after a non-zero flag, the payload is a Double.
            if (it == 0) null
            else parcel.readDouble()
        },
        parcel.readString(),
        parcel.readInt().let {
            // Nullable Booleans take two ints: the presence flag, then 1 or 0. For example,
            // isAgrodealer = false is written as 1, 0 and reads back as false, while null is
            // written as a single 0.
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // latitude and longitude each carry their own flag, so one can be null while the other
            // holds a value.
            if (it == 0) null
            else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readDouble()
        },
        parcel.readInt().let {
            // apRating: flag, then Int.
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // This is the Int gender, distinct from the String Gender read further down.
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // userBuys is laid out as flag, item count, then each item. Two items give 1, 2, item,
            // item. A null list gives 0 and reads back as null, while an empty list gives 1, 0 and
            // reads back as an empty list, so null and empty stay distinct.
            if (it == 0) null
            else {
                val it1 = parcel.readInt()
                // The list is presized to the stored count; the loop below adds exactly that many
                // items.
                val oUserBuys = ArrayList<UserCommodity>(it1)
                for (i in 0 until it1) {
                    // Each item consumes its own bytes through UserCommodity's creator, so it must
                    // read back exactly what UserCommodity.writeToParcel wrote in the write loop.
                    oUserBuys.add(parcelableCreator<UserCommodity>().createFromParcel(parcel))
                }
                oUserBuys
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // userSells shares the userBuys layout and is read right after the three sell counters
            // that precede it in the write order.
            if (it == 0) null
            else {
                val it1 = parcel.readInt()
                val oUserSells = ArrayList<UserCommodity>(it1)
                for (i in 0 until it1) {
                    oUserSells.add(parcelableCreator<UserCommodity>().createFromParcel(parcel))
                }
                oUserSells
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // hasReadTermsAndConditions uses the two-int Boolean layout.
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // agroDealers is the last value written, so this must stay the last read. Any new
            // property has to be appended on both sides, not just one.
            if (it == 0) null
            else {
                val it1 = parcel.readInt()
                val oAgroDealers = ArrayList<AgroDealer>(it1)
                for (i in 0 until it1) {
                    // Same layout as the buy and sell lists, decoded with AgroDealer's creator.
                    oAgroDealers.add(parcelableCreator<AgroDealer>().createFromParcel(parcel))
                }
                oAgroDealers
            }
        }
    )

    // Writes the properties in exactly the order the private constructor reads them. flags is
    // passed unchanged to each nested UserCommodity and AgroDealer.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            // A lone 0 marks null. Otherwise a 1 is followed by the value, which lets the reader
            // know whether to consume a Long.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // username is non-null, so the reader's !! always finds a string here when the parcel
        // comes from this method.
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        yearOfBirth.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        farmSize.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(location)
        isAgrodealer.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isActive.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // writeStringList stores a null list as a negative length, which createStringArrayList
        // turns back into null. This is why these lists need no separate presence flag.
        parcel.writeStringList(occupation)
        parcel.writeStringList(cropsGrown)
        parcel.writeStringList(livestock)
        parcel.writeString(phone1)
        parcel.writeString(phone2)
        parcel.writeString(phone3)
        latitude.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        longitude.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        apRating.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        isExtensionAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isEWSSuperAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isEWSAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isWeatherAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isExtensionOfficer.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(countryCode)
        parcel.writeString(state)
        parcel.writeString(city)
        gender.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        isApAdmin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // The counters are non-null Ints that default to 0, so they are written bare with no
        // presence flag.
        parcel.writeInt(totalBuyMatches)
        parcel.writeInt(totalBuys)
        parcel.writeInt(totalBuyOffers)
        parcel.writeInt(totalApprovedOffers)
        // Writes the flag, then the size, then each item in list order. The reader rebuilds the
        // list in that same order.
        userBuys.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(totalSellMatches)
        parcel.writeInt(totalSells)
        parcel.writeInt(totalSellOffers)
        // Same layout as userBuys; it sits after totalSellOffers to match the read order.
        userSells.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // Nine bare counters, matching the nine plain readInt calls between userSells and the
        // String reads.
        parcel.writeInt(totalMarketMatches)
        parcel.writeInt(approvedUserEarlyWarnings)
        parcel.writeInt(pendingUserEarlyWarnings)
        parcel.writeInt(ActiveEarlyWarnings)
        parcel.writeInt(totalAcceptedOffers)
        parcel.writeInt(totalMarket)
        parcel.writeInt(totalAgroDealers)
        parcel.writeInt(pendingEarlyWarnings)
        parcel.writeInt(totalContactUs)
        // Gender is the String property, separate from the Int gender written earlier. Its getter
        // is renamed getGender_2 on the JVM because both getters would otherwise compile to
        // getGender() and clash.
        parcel.writeString(Gender)
        parcel.writeString(featuredImage)
        // hasReadTermsAndConditions is nullable, so it gets the flag-then-1-or-0 encoding.
        hasReadTermsAndConditions.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        parcel.writeString(createdAt)
        parcel.writeString(modifiedAt)
        parcel.writeString(deletedAt)
        parcel.writeString(lastLogin)

        // These category and name lists round-trip null as null through writeStringList, like the
        // earlier string lists.
        parcel.writeStringList(buysCategoryNames)
        parcel.writeStringList(sellsCategoryNames)
        parcel.writeStringList(sellsNames)
        // Written last, using the same flag, size and items layout as the commodity lists.
        agroDealers.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Returns 0, which tells Android that the flattened contents contain no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
