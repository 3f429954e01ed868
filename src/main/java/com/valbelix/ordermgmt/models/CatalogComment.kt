/*
 * Holds one catalog comment with its catalog, tenant, user and uuid identifiers plus integer
 * status and isUploaded values; unlike the cart models, it is not Serializable.
 */
package com.valbelix.ordermgmt.models

data class CatalogComment(var id:Int,
                          var catalogUid:String,
                          var comment:String,
                          var tenantUid:String,
                          var userUid:String,
                          var uuid:String,
                          var status:Int,
                            var isUploaded:Int)
