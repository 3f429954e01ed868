/*
 * A class with no members and no declared supertype.
 */
package com.valbelix.ordermgmt.models

class OrderShipmentItem
