/*
 * Holds one flat, immutable record in which every field is nullable and defaults to null, so a
 * single shape can carry product, service or loan attributes while callers set only the ones that
 * apply.
 */
package com.elvomex.weather.models

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property. For example, two Details() built with no arguments are equal, and copy(productPrice =
 * 9.5) changes only that field.
 */
data class Details(
    val category: String? = null,
    val productName: String? = null,
    val productBrand: String? = null,
    val productPrice: Double? = null,
    val productQuantity: Double? = null,
    val productUnit: String? = null,
    val productCapacity: String? = null,
    val productOrigin: String? = null,
    val productDescription: String? = null,
    val expirationDate: String? = null,
    val organic: Boolean? = null,
    val hybrid: Boolean? = null,
    val indigenous: Boolean? = null,
    val availability: String? = null,
    val SKU: String? = null,
    val ratings: Double? = null,
    val reviewsCount: Double? = null,
    val discounts: Double? = null,
    val serviceName: String? = null,
    val serviceDescription: String? = null,
    val servicePrice: Double? = null,
    val serviceDuration: String? = null,
    val serviceAvailability: String? = null,
    val serviceScope: String? = null,
    val imageUrls: List<String>? = null,
    val specifications: Map<String, Any>? = null,
    val tags: List<String>? = null,
    val loanName: String? = null,
    val loanProvider: String? = null,
    val interestRate: Double? = null,
    val loanAmountRange: String? = null,
    val repaymentTerm: String? = null,
    val eligibilityCriteria: String? = null,
    val applicationProcess: String? = null,
    val requiredDocuments: List<String>? = null,
    val feesCharges: String? = null,
    val collateralRequirements: String? = null,
    val customerServiceContact: String? = null
)
