/*
 * Provides a fixed, in-memory catalogue of farming tips in place of a remote source. findAll
 * builds a fresh list of five FarmingTip entries, each with an id, title and text. findOne looks a
 * tip up by id on top of that list. Callers get a new list on each call, so changes they make to
 * it are not seen by later calls.
 */
package com.elvomex.weather.models

class TipsDataSource {
    companion object {
        /**
         * Rebuilds the list on every call, so the ids here (1 to 5) are the only ones findOne can
         * match.
         */
        fun findAll(): ArrayList<FarmingTip> {

            val tips = ArrayList<FarmingTip>()

            tips.addAll(
                arrayOf(
                    FarmingTip(
                        1,
                        "Soil Preparation",
                        "Crop development is influenced by a variety of factors, including soil texture, compaction, cation exchange capacity, and organic matter concentration."
                    ),
                    FarmingTip(
                        2,
                        "Seed Selection",
                        "A good seed must grow into a plant; otherwise, we will not achieve the desired outcome, therefore we must pick excellent and healthy seeds."
                    ),
                    FarmingTip(
                        3,
                        "Seed Sowing",
                        "Seed sowing can be done by hand or with the help of seed drilling equipment. Because of the high pricing of improved seeds, the majority of farmers are unable to afford them."
                    ),
                    FarmingTip(
                        4,
                        "Irrigation",
                        "The drip irrigation system is a new way to get started. It becomes easy to supervise since it can be managed by a machine."
                    ),
                    FarmingTip(
                        5,
                        "Fertilisers/Manures",
                        "Composting, mulching, and utilising bio-fertilisers are some examples of organic practices that will assist encourage healthy crop development. Vermi-composting is another great way to organically provide essential nutrients to the soil."
                    )
                )
            )

            return tips

        }

        /**
         * A linear scan over a freshly built list. For example, id 3 returns the "Seed Sowing"
         * tip, and id 9 or 0 returns null.
         */
        fun findOne(id: Long): FarmingTip? {
            var tipData: FarmingTip? = null

            for (tip in findAll()) {
                if (tip.id == id) {
                    tipData = tip
                    // Ids are unique, so the first match is the only one.
                    break
                }
            }

            // Stays null when the loop ends without a match.
            return tipData
        }
    }
}
