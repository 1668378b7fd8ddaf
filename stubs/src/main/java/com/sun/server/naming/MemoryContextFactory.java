// Stand-in for the EJB bean server's naming service: an in-memory JNDI context
// (lookup, bind, rebind, unbind on one table shared by all contexts).
package com.sun.server.naming;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class MemoryContextFactory implements InitialContextFactory {

	private static Hashtable sNames = new Hashtable();

	public Context getInitialContext(final Hashtable env) {
		return (Context) Proxy.newProxyInstance(MemoryContextFactory.class.getClassLoader(), new Class[] {Context.class},
			new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
					String op = m.getName();
					if (m.getDeclaringClass() == Object.class) {
						return m.invoke(this, args);
					} else if (op.equals("lookup")) {
						Object o = sNames.get(args[0].toString());
						if (o == null) {
							throw new NameNotFoundException(args[0].toString());
						}
						return o;
					} else if (op.equals("bind") || op.equals("rebind")) {
						// bind replaces a name that is already bound, just as rebind does, unlike
						// JNDI's Context.bind, which throws NameAlreadyBoundException.
						sNames.put(args[0].toString(), args[1]);
						return null;
					} else if (op.equals("unbind")) {
						sNames.remove(args[0].toString());
						return null;
					} else if (op.equals("close")) {
						return null;
					} else if (op.equals("getEnvironment")) {
						return env;
					}
					throw new OperationNotSupportedException(op);
				}
			});
	}
}
