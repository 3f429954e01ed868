/*
 * Lists one member-injection method per screen, dialog and background service, so each object that
 * Android creates, rather than the graph, can receive its dependencies after construction. The
 * overload is chosen at compile time by the argument's static type; a class with no method of its
 * own type gets only what the nearest listed supertype declares, or fails to compile if none
 * matches. Adding a screen means adding a method here, and two methods with the same parameter
 * type cannot both be declared.
 */
package com.valbelix.ordermgmt.di.components

import com.valbelix.ordermgmt.service.DataGetIntentService
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.common.customalertdialog.CustomAlertDialogFragment
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.add_customer.AddCustomerFragment
import com.valbelix.ordermgmt.ui.components.add_customer.AddMoreCustomerDetailFragment
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity
import com.valbelix.ordermgmt.ui.components.add_customer.GuestCustomerActivity
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.cartMustBuy.MustBuyDialogFragment
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorDialogFragment
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity
import com.valbelix.ordermgmt.ui.components.chequeCollection.ChequeCollectionActivity
import com.valbelix.ordermgmt.ui.components.customer_feedback.CustomerFeedbackActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomerListFragment
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity
import com.valbelix.ordermgmt.ui.components.feedback.SelectFeedbackTypeActivity
import com.valbelix.ordermgmt.ui.components.filter.ProductFilterFragment
import com.valbelix.ordermgmt.ui.components.geoTag.GeoTagActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.home.HomeFragment
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment
import com.valbelix.ordermgmt.ui.components.orders.OrderDetailsViewActivity
import com.valbelix.ordermgmt.ui.components.orders.OrderSummaryActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersFragment
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragment
import com.valbelix.ordermgmt.ui.components.otp.EnterMobileForOtpFragment
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpActivity
import com.valbelix.ordermgmt.ui.components.otp.VerifyOtpFragment
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailFragment
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageFragment
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageViewDialogFragment
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.products.ProductsFragment
import com.valbelix.ordermgmt.ui.components.products.tab.ProductsActivityTab
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.shipments.courier.CourierActivity
import com.valbelix.ordermgmt.ui.components.shipments.invoice.InvoiceActivity
import com.valbelix.ordermgmt.ui.components.shipments.shipment_packing.ShipmentPackingFragment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetFragment
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import com.valbelix.ordermgmt.ui.components.stream.WebViewFragment
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import com.valbelix.ordermgmt.ui.components.targetinfo.TargetInfoDialogFragment
import com.valbelix.ordermgmt.ui.components.video_player.VideoPlayerActivity
import com.valbelix.ordermgmt.ui.components.visit_plan.NewVisitPlanActivity
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity

/**
 * Injects each screen and service. Implemented by DaggerApplicationComponent; App builds it.
 */
interface ApplicationComponent {
    /**
     * An Activity's fields belong to that instance, so each instance the framework recreates, for
     * example after a configuration change, must call its inject again before reading injected
     * fields.
     */
    fun inject(cartActivity: CartActivity)
    fun inject(homeActivity: HomeActivity)
    /**
     * A Fragment has its own overload apart from its host Activity; injecting the Activity does
     * not fill the Fragment's fields.
     */
    fun inject(homeFragment: HomeFragment)
    fun inject(loginActivity: LoginActivity)
    fun inject(splashActivity: SplashActivity)
    /**
     * ProductsFragment, ProductsActivity and, further down, ProductsActivityTab each have their
     * own method, so each must be injected with its own static type.
     */
    fun inject(productsFragment: ProductsFragment)
    fun inject(productDetailFragment: ProductDetailFragment)
    fun inject(productsActivity: ProductsActivity)
    fun inject(sizeSetFragment: SizeSetFragment)
    fun inject(categoryActivity: CategoryActivity)
    fun inject(productImageFragment: ProductImageFragment)
    fun inject(productDetailActivity: ProductDetailActivity)
    fun inject(cartDetailsActivity: CartDetailsActivity)
    /**
     * Android creates the service instance itself, so injection has to run before any code of the
     * service reads its injected fields.
     */
    fun inject(dataPostIntentService: DataPostIntentService)
    fun inject(dataGetIntentService: DataGetIntentService)
    fun inject(profileFragment: ProfileFragment)
    fun inject(ordersActivity: OrdersActivity)
    fun inject(targetVsActualActivity: TargetVsActualActivity)
    fun inject(webViewFragment: WebViewFragment)
    fun inject(orderSummaryActivity: OrderSummaryActivity)
    fun inject(ordersFragment: OrdersFragment)
    fun inject(orderDetailsViewActivity: OrderDetailsViewActivity)
    /**
     * The shipment screens are injected one by one: the Activity, invoice, courier and both
     * fragments each need their own call.
     */
    fun inject(shipmentsActivity: ShipmentsActivity)
    fun inject(invoiceActivity: InvoiceActivity)
    fun inject(courierActivity: CourierActivity)
    fun inject(shipmentPackingFragment: ShipmentPackingFragment)
    fun inject(shipmentsFragment: ShipmentsFragment)
    fun inject(customersActivity: CustomersActivity)
    fun inject(videoPlayerActivity: VideoPlayerActivity)
    /**
     * The add-customer Activity and its two fragments are separate targets, so each instance is
     * injected on its own.
     */
    fun inject(addNewCustomerActivity: AddNewCustomerActivity)
    fun inject(addCustomerFragment: AddCustomerFragment)
    fun inject(addMoreCustomerDetailFragment: AddMoreCustomerDetailFragment)
    fun inject(customerListFragment: CustomerListFragment)
    fun inject(newVisitPlanActivity: NewVisitPlanActivity)
    fun inject(customerFeedbackActivity: CustomerFeedbackActivity)
    fun inject(geoTagActivity: GeoTagActivity)
    fun inject(wishListActivity: WishListActivity)
    /**
     * Dialog fragments are Fragments too; when the framework restores one it is a new instance
     * that needs injecting again.
     */
    fun inject(addOrEditCartDialogFragment: AddOrEditCartDialogFragment)
    fun inject(changePasswordActivity: ChangePasswordActivity)
    fun inject(productFilterFragment: ProductFilterFragment)
    fun inject(orderQtyViewDialogFragment: OrderQtyViewDialogFragment)
    fun inject(guestCustomerActivity: GuestCustomerActivity)
    fun inject(productImageActivity: ProductImageActivity)
    fun inject(productImageViewDialogFragment: ProductImageViewDialogFragment)
    /**
     * The OTP Activity and its two fragments are injected separately; filling one does not fill
     * the others.
     */
    fun inject(loginWithOtpActivity: LoginWithOtpActivity)
    fun inject(enterMobileForOtpFragment: EnterMobileForOtpFragment)
    fun inject(verifyOtpFragment: VerifyOtpFragment)
    fun inject(cartStockErrorDialogFragment: CartStockErrorDialogFragment)
    fun inject(pendingOrdersFragment: PendingOrdersFragment)
    fun inject(chequeCollectionActivity: ChequeCollectionActivity)
    fun inject(selectFeedbackTypeActivity: SelectFeedbackTypeActivity)
    fun inject(productsActivityTab: ProductsActivityTab)
    /**
     * The must-buy, target info, multi-customer and alert dialogs each need a call of their own
     * before use.
     */
    fun inject(mustBuyDialogFragment: MustBuyDialogFragment)
    fun inject(targetInfoDialogFragment: TargetInfoDialogFragment)
    fun inject(multiCustomerDialogFragment: MultiCustomerDialogFragment)
    fun inject(customAlertDialogFragment: CustomAlertDialogFragment)
    fun inject(dashboardActivity: DashboardActivity)
    /**
     * The order of these declarations has no effect on which overload runs; only the argument's
     * static type selects it.
     */
    fun inject(sampleTrackingActivity: SampleTrackingActivity)
}
