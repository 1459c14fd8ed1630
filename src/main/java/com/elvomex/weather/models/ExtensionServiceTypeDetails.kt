/*
 * Groups five lists of crop guidance and flattens them into a Parcel. writeToParcel writes each
 * list as an int count followed by its elements, in the fixed order diseases_pests,
 * nutritional_deficiencies, steps, beneficial_insects, companion_crops. Creator.createFromParcel
 * walks the same sequence, so the count read at each step says how many element records follow
 * before the next list begins. ExtensionServiceTypeData embeds this layout inline in its own
 * parcel.
 */
package com.elvomex.weather.models

import android.os.Parcel
import android.os.Parcelable

data class ExtensionServiceTypeDetails(
        val diseases_pests: List<ExtensionServiceTypeDescription>,
        val nutritional_deficiencies: List<ExtensionServiceTypeDescription>,
        val steps: List<ExtensionServiceTypeDescription>,
        val beneficial_insects: List<ExtensionServiceBeneficialData>,
        val companion_crops: List<ExtensionServiceCompanionData>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader where this list ends. For example, two diseases give the int
        // 2 followed by two three-string records, and an empty list gives only the int 0.
        out.writeInt(diseases_pests.size)
        for (item in diseases_pests) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(nutritional_deficiencies.size)
        for (item in nutritional_deficiencies) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(steps.size)
        for (item in steps) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(beneficial_insects.size)
        for (item in beneficial_insects) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(companion_crops.size)
        for (item in companion_crops) {
            item.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ExtensionServiceTypeDetails> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the five readInt/repeat blocks
         * consume the parcel in the same order writeToParcel produced it.
         */
        override fun createFromParcel(parcel: Parcel): ExtensionServiceTypeDetails =
                ExtensionServiceTypeDetails(
                        parcel.readInt().let { size ->
                            ArrayList<ExtensionServiceTypeDescription>(size).apply {
                                // A size of 0 skips the loop and yields an empty list. A negative
                                // size read from a misaligned parcel makes the ArrayList
                                // constructor throw IllegalArgumentException.
                                repeat(size) {
                                    add(ExtensionServiceTypeDescription.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<ExtensionServiceTypeDescription>(size).apply {
                                repeat(size) {
                                    add(ExtensionServiceTypeDescription.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<ExtensionServiceTypeDescription>(size).apply {
                                repeat(size) {
                                    add(ExtensionServiceTypeDescription.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<ExtensionServiceBeneficialData>(size).apply {
                                // Elements are read through each type's CREATOR, which must
                                // consume exactly what that type's writeToParcel wrote, or every
                                // later list is misread.
                                repeat(size) {
                                    add(ExtensionServiceBeneficialData.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt().let { size ->
                            ArrayList<ExtensionServiceCompanionData>(size).apply {
                                repeat(size) {
                                    add(ExtensionServiceCompanionData.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                )

        override fun newArray(size: Int): Array<ExtensionServiceTypeDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtensionServiceTypeDetails> = Creator()
    }

}
