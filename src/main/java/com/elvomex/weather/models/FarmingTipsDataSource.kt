/*
 * Serves a fixed set of five farming tips, looked up by one-based id or picked at random when the
 * id is out of range. Every call rebuilds the list through the private builder, so a caller that
 * changes the returned list does not affect later calls.
 */
package com.elvomex.weather.models

import kotlin.random.Random

class FarmingTipsDataSource {
    companion object {
        /**
         * Builds a new list on each call, with ids 1 to 5 in list order. findOne relies on that
         * order to map an id to index id - 1.
         */
        private fun getList() : ArrayList<FarmingTip> {
            val farmingTips = ArrayList<FarmingTip>()
            farmingTips.add(FarmingTip(1, "Soil Preparation",
                "Crop development is influenced by a variety of factors, including soil texture, compaction, cation exchange capacity, and organic matter concentration."))
            farmingTips.add(FarmingTip(2, "Seed Selection",
                "A good seed must grow into a plant; otherwise, we will not achieve the desired outcome, therefore we must pick excellent and healthy seeds."))
            farmingTips.add(FarmingTip(3, "Seed Sowing",
                "Seed sowing can be done by hand or with the help of seed drilling equipment. Because of the high pricing of improved seeds, the majority of farmers are unable to afford them."))
            farmingTips.add(FarmingTip(4, "Irrigation",
                "The drip irrigation system is a new way to get started. It becomes easy to supervise since it can be managed by a machine."))
            farmingTips.add(FarmingTip(5, "Fertilisers/Manures",
                "Composting, mulching, and utilising bio-fertilisers are some examples of organic practices that will assist encourage healthy crop development. Vermi-composting is another great way to organically provide essential nutrients to the soil."))
            return farmingTips
        }

        fun findAll(): ArrayList<FarmingTip> {
            return getList()
        }

        fun findOne(id: Long) : FarmingTip {
            val list = this.getList()
            // Ids outside the list fall back to a random tip
            val index: Int = if (id < 1) {
                // The upper bound of nextInt is exclusive, so an id of 0 or -3 yields an index
                // from 0 to 4.
                Random.nextInt(0, list.size)
            } else if(id > list.size) {
                // For example, id 6 exceeds the size of 5 and also gets a random index, so no id
                // can index past the list.
                Random.nextInt(0, list.size)
            } else {
                // Ids start at 1, so the tip with this id sits at index id - 1.
                id.toInt() - 1
            }
            // A matching id such as 3 returns the tip at index 2, "Seed Sowing".
            return list[index]
        }

        /**
         * Draws a zero-based index from 0 to size - 1, not a one-based id.
         */
        private fun getRandomTipId() : Int {
            val tipsList = this.getList()
            return Random.nextInt(0, tipsList.size)
        }
    }
}
