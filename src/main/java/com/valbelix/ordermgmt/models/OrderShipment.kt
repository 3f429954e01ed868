/*
 * Declares no members of its own; it only implements Serializable.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

class OrderShipment : Serializable
