/*
 * Generic holder for a nullable list of items of type T. It is null until assigned.
 */
package com.fensazo.dubtts.base

/**
 * The works list as ProductModel.deleteItem saves it under AppConfig.PRODUCT.
 */
class ResultBean<T> {
    var items: List<T>? = null
}
