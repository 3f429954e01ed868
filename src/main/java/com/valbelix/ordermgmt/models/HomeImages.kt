package com.valbelix.ordermgmt.models

/**
 * A home-page banner entry selected from the category screen header.
 */
class HomeImages
