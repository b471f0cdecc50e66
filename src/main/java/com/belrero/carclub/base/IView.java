package com.belrero.carclub.base;

/**
 * 框架中的每个 View 都需要实现此类
 */
public interface IView{

}
