/*
 * Client-side proxy for the remote sequence session bean, which sends each call either to a
 * servant in the same ORB or over IIOP. Every method first asks Util.isLocal. On the local path it
 * brackets the servant call with _servant_preinvoke and _servant_postinvoke and copies results and
 * exceptions through the ORB. On the remote path it builds a request, invokes it and decodes the
 * reply stream, looping so that a RemarshalException re-sends the request, and releasing each
 * reply stream in a finally block. CORBA system exceptions become RemoteException subclasses
 * through Util.mapSystemException.
 */
package com.pelvaza.sequence.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _SequenceSession_Stub extends Stub implements SequenceSession {
  
  /**
   * Repository ids the proxy reports through _ids: the session interface first, then the EJBObject
   * interface it extends.
   */
  private static final String[] _type_ids = {
      "RMI:com.pelvaza.sequence.ejb.SequenceSession:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000"};
  
  /**
   * Returns the shared static array itself, not a copy.
   */
  public String[] _ids ()
  {
    return _type_ids;
  }

  public EJBHome getEJBHome() throws RemoteException
  {
    // Util.isLocal chooses between an in-process servant call and marshalling the request across
    // the ORB.
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("javax.ejb.EJBObject");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      // The operation name here is the same wire name the remote branch passes to _request, and
      // the class is the interface the servant must implement; a null return means no local
      // servant could be used.
      ServantObject so = _servant_preinvoke( "_get_EJBHome", thisClass );
      // Calling the method again repeats the isLocal check, so the ORB routes the call afresh.
      if (so == null) {
        return getEJBHome();
      }
      try {
	EJBHome __return =
	  ((EJBObject)so.servant).getEJBHome();
        // The result is copied through the ORB, so the caller gets the value semantics of a real
        // remote call instead of sharing the servant's object.
        return (EJBHome) Util.copyObject(__return, _orb());
      } catch( Throwable th ) {
        // The exception is copied for the same reason, then Util.wrapException turns the copy into
        // the throwable the caller sees.
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        throw Util.wrapException( th2 );
      } finally {
	// Runs whether the call returned or threw, so every preinvoke that produced a servant is
	// paired with a postinvoke.
	_servant_postinvoke(so);
      }
    } else {
      // Each pass sends a fresh request; the loop ends only by a return or a throw.
      while(true) {
        try {
          InputStream $in = null;
          try {
            // The true flag asks for a reply, since the caller needs the home reference back.
            OutputStream $out = _request("_get_EJBHome",true);
            $in = _invoke($out);
	    Class thisClass = null;
            try {
              thisClass = Class.forName("javax.ejb.EJBHome");
            }
            catch( ClassNotFoundException ex ) {
              throw new NoClassDefFoundError( ex.getMessage() );
            }

  	    // The reply carries an object reference, which is read and typed as the EJBHome interface.
  	    return (EJBHome)$in.read_Object(thisClass);
          } catch (ApplicationException $ex) {
          // This operation declares no application exceptions, so the repository id of any user
          // exception is reported as an UnexpectedException.
          $in = $ex.getInputStream();
          String _id = $in.read_string();
          throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            // A RemarshalException from the ORB means the same request must be sent again, for
            // example after a location forward.
            continue;
          } finally {
            // $in is still null if _invoke failed before a reply arrived; either way, whatever
            // stream was obtained is handed back to the ORB.
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          // Util.mapSystemException converts the CORBA system exception into the matching
          // RemoteException subclass.
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }

  public Object getPrimaryKey() throws RemoteException
  {
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("javax.ejb.EJBObject");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      ServantObject so = _servant_preinvoke( "_get_primaryKey", thisClass );
      if (so == null) {
        return getPrimaryKey();
      }
      try {
	Object __return =
	  ((EJBObject)so.servant).getPrimaryKey();
        // The key is an arbitrary Object, so it is copied without a cast.
        return Util.copyObject(__return, _orb());
      } catch( Throwable th ) {
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        throw Util.wrapException( th2 );
      } finally {
	_servant_postinvoke(so);
      }
    } else {
      while(true) {
        try {
          InputStream $in = null;
          try {
            OutputStream $out = _request("_get_primaryKey",true);
            $in = _invoke($out);
  	    // The key travels as a CORBA any because the interface does not fix its type.
  	    return Util.readAny($in);
          } catch (ApplicationException $ex) {
          $in = $ex.getInputStream();
          String _id = $in.read_string();
          throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          } finally {
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }

  public void remove() throws RemoteException, RemoveException
  {
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("javax.ejb.EJBObject");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      ServantObject so = _servant_preinvoke( "remove", thisClass );
      if (so == null) {
        remove();
        return;
      }
      try {
	((EJBObject)so.servant).remove();
        return;
      } catch( Throwable th ) {
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        // RemoveException is the one checked exception remove declares, so it is rethrown as it is
        // instead of being wrapped.
        if( th2 instanceof RemoveException )
          throw (RemoveException)th2;
        throw Util.wrapException( th2 );
      } finally {
	_servant_postinvoke(so);
      }
    } else {
      while(true) {
        try {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            OutputStream $out = _request("remove",true);
            // The reply has no body, so its stream is not kept; $in stays null unless an
            // application exception is read.
            _invoke($out);
	    return;
          } catch (ApplicationException $ex) {
          $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          String _id = $in.read_string();
            // The repository id at the head of the reply tells which exception was raised. Only
            // the RemoveException id is decoded back into that type; any other id becomes an
            // UnexpectedException.
            if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
    	      throw (RemoveException)$in.read_value(RemoveException.class);
          else
            throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          } finally {
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }

  public Handle getHandle() throws RemoteException
  {
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("javax.ejb.EJBObject");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      ServantObject so = _servant_preinvoke( "_get_handle", thisClass );
      if (so == null) {
        return getHandle();
      }
      try {
	Handle __return =
	  ((EJBObject)so.servant).getHandle();
        return (Handle) Util.copyObject(__return, _orb());
      } catch( Throwable th ) {
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        throw Util.wrapException( th2 );
      } finally {
	_servant_postinvoke(so);
      }
    } else {
      while(true) {
        try {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            OutputStream $out = _request("_get_handle",true);
            $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
	    Class thisClass = null;
            try {
              thisClass = Class.forName("javax.ejb.Handle");
            }
            catch( ClassNotFoundException ex ) {
              throw new NoClassDefFoundError( ex.getMessage() );
            }

  	    // Handle is read as an abstract interface because it may arrive either as a value or as an
  	    // object reference.
  	    return (Handle)$in.read_abstract_interface(thisClass);
          } catch (ApplicationException $ex) {
          $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          String _id = $in.read_string();
          throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          } finally {
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }

  public boolean isIdentical(EJBObject obj) throws RemoteException
  {
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("javax.ejb.EJBObject");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      ServantObject so = _servant_preinvoke( "isIdentical", thisClass );
      if (so == null) {
        return isIdentical(obj);
      }
      try {
	// The argument is copied before it reaches the servant, which keeps the pass-by-value
	// behaviour of a remote call.
	EJBObject objCopy =
           (EJBObject)Util.copyObject(obj, _orb());
	return ((EJBObject)so.servant).isIdentical(objCopy);
      } catch( Throwable th ) {
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        throw Util.wrapException( th2 );
      } finally {
	_servant_postinvoke(so);
      }
    } else {
      while(true) {
        try {
          InputStream $in = null;
          try {
            OutputStream $out = _request("isIdentical",true);
            // The argument is marshalled as a remote object reference before _invoke sends the
            // request.
            Util.writeRemoteObject($out,obj);
            $in = _invoke($out);
	    return $in.read_boolean();
          } catch (ApplicationException $ex) {
          $in = $ex.getInputStream();
          String _id = $in.read_string();
          throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          } finally {
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }

  public int getNextNumberInSequence(String sequenceName) throws RemoteException
  {
    if (Util.isLocal(this)) {
      Class thisClass = null;
      try {
        thisClass = Class.forName("com.pelvaza.sequence.ejb.SequenceSession");
      } 
      catch( ClassNotFoundException ex ) {
        throw new NoClassDefFoundError( ex.getMessage() );
      }

      ServantObject so = _servant_preinvoke( "getNextNumberInSequence", thisClass );
      if (so == null) {
        return getNextNumberInSequence(sequenceName);
      }
      try {
	// The int result needs no copy; only a thrown exception is copied below.
	return ((SequenceSession)so.servant).getNextNumberInSequence(sequenceName);
      } catch( Throwable th ) {
        Throwable th2 = (Throwable) Util.copyObject(th, _orb());
        throw Util.wrapException( th2 );
      } finally {
	_servant_postinvoke(so);
      }
    } else {
      while(true) {
        try {
          org.omg.CORBA_2_3.portable.InputStream $in = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getNextNumberInSequence",true);
	    Class thisClass = null;
            try {
              thisClass = Class.forName("java.lang.String");
            }
            catch( ClassNotFoundException ex ) {
              throw new NoClassDefFoundError( ex.getMessage() );
            }

 	    // The sequence name is written as a value type tagged with the String class.
 	    $out.write_value(sequenceName, thisClass);
            $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
	    // A CORBA long is 32 bits, and read_long returns it as a Java int that matches the
	    // declared return type.
	    return $in.read_long();
          } catch (ApplicationException $ex) {
          $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          String _id = $in.read_string();
          throw new UnexpectedException(_id);
          } catch (RemarshalException $rm) {
            continue;
          } finally {
            _releaseReply($in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      } // end while
    }
  }
}
