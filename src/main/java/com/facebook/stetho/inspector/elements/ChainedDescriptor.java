/*
 * Chains a descriptor onto one delegate, set once through a(Descriptor), and forwards each public
 * call to it. Each final override casts the element to E and routes through a protected hook. The
 * hooks f, h, j and l default to the delegate's result, while child and attribute methods take the
 * delegate's part first and then append the subclass's. a(Object) calls b() and then the delegate
 * before its hook, whereas c(Object) calls b() and then its hook before the delegate.
 */
package com.facebook.stetho.inspector.elements;

import com.facebook.stetho.common.Util;

import javax.annotation.Nullable;

public abstract class ChainedDescriptor<E> extends Descriptor {
  private Descriptor a;

  /**
   * Passing the same delegate again does nothing; a different one after the first throws
   * IllegalStateException, so the chain cannot be changed once set.
   */
  final void a(Descriptor delegate) {
    Util.a(delegate);
    if (delegate == this.a) {
      return;
    } else if (this.a != null) {
      throw new IllegalStateException();
    }
    this.a = delegate;
  }

  public final Descriptor c() {
    return a;
  }

  @Override
  public final void a(Object element) {
    b();
    a.a(element);
    b((E) element);
  }

  protected void b(E element) {
  }

  @Override
  public final void c(Object element) {
    b();
    d((E) element);
    a.c(element);
  }

  protected void d(E element) {
  }

  @Override
  public final NodeType e(Object element) {
    return f((E) element);
  }

  protected NodeType f(E element) {
    return a.e(element);
  }

  @Override
  public final String g(Object element) {
    return h((E) element);
  }

  protected String h(E element) {
    return a.g(element);
  }

  @Override
  public final String i(Object element) {
    return j((E) element);
  }

  protected String j(E element) {
    return a.i(element);
  }

  @Override
  public final String k(Object element) {
    return l((E) element);
  }

  @Nullable
  public String l(E element) {
    return a.k(element);
  }

  @Override
  public final int m(Object element) {
    // The delegate's count plus this class's n, which defaults to 0; for example 3 plus 2 gives 5,
    // the range a(Object, int) accepts.
    return a.m(element) + n((E) element);
  }

  protected int n(E element) {
    return 0;
  }

  // The delegate's children come first, followed by this descriptor's own children.
  @Override
  public final Object a(Object element, int index) {
    if (index < 0) {
      throw new IndexOutOfBoundsException();
    }
    int delegateChildCount = a.m(element);
    Object child;
    if (index < delegateChildCount) {
      child = a.a(element, index);
    } else {
      // With 3 delegate entries, index 4 becomes local index 1, which is valid only if n returns
      // at least 2; anything past the total throws.
      int localChildIndex = index - delegateChildCount;
      int localChildCount = n((E) element);
      if (localChildIndex >= 0 && localChildIndex < localChildCount) {
        child = b((E) element, localChildIndex);
      } else {
        throw new IndexOutOfBoundsException();
      }
    }
    return child;
  }

  protected Object b(E element, int index) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final void a(Object element, AttributeAccumulator attributes) {
    // Delegate attributes are added first, so the subclass's entries follow them.
    a.a(element, attributes);
    b((E) element, attributes);
  }

  protected void b(E element, AttributeAccumulator attributes) {
  }
}
